package crouton

/** The app's crouton host (app.crouton.CroutonHost), under the name view models import it by. */
typealias CroutonHost = app.crouton.CroutonHost
