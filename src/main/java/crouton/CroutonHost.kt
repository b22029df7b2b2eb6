package crouton

/** The app-wide crouton host, under the name the view models import. */
typealias CroutonHost = app.crouton.CroutonHost
