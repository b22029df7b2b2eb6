package errors

import app.cranberry.core.model.toErrorViewEntity
import app.cranberry.core.network.errors.UserFacingErrorType

/** The error screen's view entity under the name the edit-profile screens import. */
typealias ErrorViewEntity = app.cranberry.core.model.ErrorViewEntity

/** The error screen for [type], whose retry button runs [retry]. */
fun createErrorViewEntity(type: UserFacingErrorType, retry: () -> Unit): ErrorViewEntity = type.toErrorViewEntity(retry)
