package errorui

import app.cranberry.core.model.ErrorViewEntity
import app.cranberry.core.model.toErrorViewEntity
import app.cranberry.core.network.errors.UserFacingErrorType

/** The error screen for this error type, whose retry runs [onRetry]. */
fun UserFacingErrorType.toErrorEntity(onRetry: () -> Unit): ErrorViewEntity = toErrorViewEntity(onRetry)
