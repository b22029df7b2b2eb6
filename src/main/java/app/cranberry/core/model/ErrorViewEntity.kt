package app.cranberry.core.model

import app.cranberry.core.network.errors.UserFacingErrorType

/**
 * What an error screen shows, and what its retry button does.
 */
data class ErrorViewEntity(
    val title: String,
    val description: String,
    val onRetry: () -> Unit,
)

/**
 * The error screen for this error type; the texts are those of the error croutons.
 */
fun UserFacingErrorType.toErrorViewEntity(onRetry: () -> Unit): ErrorViewEntity = when (this) {
    /**
     * Generic and ServerDriven share the title; ServerDriven shows the server's text as the
     * description.
     */
    UserFacingErrorType.Generic -> ErrorViewEntity("Oops!", "Something wrong happened, please try again", onRetry)
    /**
     * The retry callback is passed through unchanged in every case.
     */
    UserFacingErrorType.NoInternet -> ErrorViewEntity("No internet", "Seems that your internet connection is not stable", onRetry)
    is UserFacingErrorType.ServerDriven -> ErrorViewEntity("Oops!", message, onRetry)
}
