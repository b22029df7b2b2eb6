package crouton

/** The app's crouton host under the name the view models import. */
typealias CroutonHost = app.crouton.CroutonHost
