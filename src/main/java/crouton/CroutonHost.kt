package crouton

/** The app's crouton host and messages under the names these files import. */
typealias CroutonHost = app.crouton.CroutonHost

typealias CroutonMessage = app.crouton.CroutonMessage
