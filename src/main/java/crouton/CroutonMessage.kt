package crouton

/** The crouton entities under the name the view models import. */
typealias CroutonMessage = app.crouton.CroutonMessage
