package crouton

import app.cranberry.core.network.errors.UserFacingErrorType

/** The info crouton (app.crouton.CroutonMessage.createInfoEntity) under the name the reviews sheet calls. */
fun createInfoEntity(title: String, subtitle: String) = app.crouton.CroutonMessage.createInfoEntity(title, subtitle)

/** The error crouton for this error type (app.crouton.CroutonMessage.toErrorEntity). */
fun UserFacingErrorType.toErrorEntity() = app.crouton.CroutonMessage.toErrorEntity(this)
