package errorstate

import app.cranberry.core.model.ErrorViewEntity
import app.cranberry.core.model.toErrorViewEntity
import app.cranberry.core.network.errors.UserFacingErrorType

/** The error screen for this error type, whose retry button runs [onRetry]. */
fun UserFacingErrorType.asUiState(onRetry: () -> Unit): ErrorViewEntity = toErrorViewEntity(onRetry)
