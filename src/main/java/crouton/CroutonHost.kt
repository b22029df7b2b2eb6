package crouton

/** The app-wide crouton host (app.crouton.CroutonHost), under the name view models import. */
typealias CroutonHost = app.crouton.CroutonHost
