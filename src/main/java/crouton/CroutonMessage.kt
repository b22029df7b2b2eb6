package crouton

/** The crouton entities for messages and errors, under the name the view models import. */
typealias CroutonMessage = app.crouton.CroutonMessage
