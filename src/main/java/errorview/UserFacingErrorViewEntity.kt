package errorview

import app.cranberry.core.model.toErrorViewEntity
import app.cranberry.core.network.errors.UserFacingErrorType

/** The error screen for this error type, whose retry button runs [onRetry]. */
fun UserFacingErrorType.toUserFacingErrorViewEntity(onRetry: () -> Unit): ErrorViewEntity = toErrorViewEntity(onRetry)
