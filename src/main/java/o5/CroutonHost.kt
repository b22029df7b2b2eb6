package o5

import app.cranberry.core.network.errors.UserFacingErrorType
import app.crouton.CroutonMessage
import app.crouton.CroutonViewEntity

/** The app's crouton host (app.crouton.CroutonHost), under the name the new-game sheet imports. */
typealias CroutonHost = app.crouton.CroutonHost

/** The error crouton for this error type. */
fun UserFacingErrorType.toCroutonMessage(): CroutonViewEntity = CroutonMessage.toErrorEntity(this)
