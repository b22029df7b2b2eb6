package errorview

import app.cranberry.core.network.errors.UserFacingErrorType
import app.cranberry.core.model.toErrorViewEntity as errorScreenOf

/** The error screen for an error type (app.cranberry.core.model.toErrorViewEntity), in the forms view models call. */
object ErrorViewEntityFactory {
    fun create(type: UserFacingErrorType, onRetry: () -> Unit): ErrorViewEntity = type.errorScreenOf(onRetry)
}

/**
 * Shares the core function's name, so it calls through the errorScreenOf alias to avoid calling
 * itself.
 */
fun UserFacingErrorType.toErrorViewEntity(onRetry: () -> Unit): ErrorViewEntity = errorScreenOf(onRetry)
