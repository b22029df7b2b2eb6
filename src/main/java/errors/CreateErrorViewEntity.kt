package errors

import app.cranberry.core.model.toErrorViewEntity
import app.cranberry.core.network.errors.UserFacingErrorType

/** The error screen for [type], whose retry button runs [retry]. */
fun createErrorViewEntity(type: UserFacingErrorType, retry: () -> Unit): ErrorViewEntity = type.toErrorViewEntity(retry)
