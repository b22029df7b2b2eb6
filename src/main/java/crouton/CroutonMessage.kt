package crouton

/** The crouton entities for a message or an error (app.crouton.CroutonMessage), under this name. */
typealias CroutonMessage = app.crouton.CroutonMessage
