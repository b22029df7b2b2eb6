/*
 * Builds the crouton entities that features show: info messages with a done icon, and error
 * messages built from a UserFacingErrorType with an error icon. Every entity built here has a 3000
 * ms delay, which ActivityCrouton.showCrouton replaces when a custom delay is given. The alias
 * functions each forward to one of the two builders.
 */
package app.crouton

import app.cranberry.core.network.errors.UserFacingErrorType
import app.cranberry.design.R

/** The crouton entities that features show for an info message or a user-facing error. */
object CroutonMessage {

    /**
     * The title and description are passed through unchanged, and the icon URL stays null, so only
     * the drawable is set.
     */
    fun createInfoEntity(
        title: String,
        description: String
    ) = CroutonViewEntity.InfoCroutonViewEntity(
        title = title,
        description = description,
        delayMs = 3000,
        iconResId = R.drawable.ic_circle_done
    )

    /**
     * Generic and NoInternet use fixed text, while ServerDriven uses the server's own message as
     * the description under the same title as Generic.
     */
    fun toErrorEntity(errorType: UserFacingErrorType): CroutonViewEntity = when (errorType) {
        UserFacingErrorType.Generic -> CroutonViewEntity.ErrorCroutonViewEntity(
            title = "Oops!",
            description = "Something wrong happened, please try again",
            delayMs = 3000,
            iconResId = R.drawable.ic_error
        )

        UserFacingErrorType.NoInternet -> CroutonViewEntity.ErrorCroutonViewEntity(
            title = "No internet",
            description = "Seems that your internet connection is not stable",
            delayMs = 3000,
            iconResId = R.drawable.ic_error
        )

        is UserFacingErrorType.ServerDriven -> CroutonViewEntity.ErrorCroutonViewEntity(
            title = "Oops!",
            description = errorType.message,
            delayMs = 3000,
            iconResId = R.drawable.ic_error
        )
    }

    // The same two entities under the names the view models call them by.
    fun fromError(errorType: UserFacingErrorType) = toErrorEntity(errorType)
    fun fromErrorType(errorType: UserFacingErrorType) = toErrorEntity(errorType)
    fun error(errorType: UserFacingErrorType) = toErrorEntity(errorType)
    fun of(title: String, description: String) = createInfoEntity(title, description)
    fun create(title: String, description: String) = createInfoEntity(title, description)
    fun withText(title: String, description: String) = createInfoEntity(title, description)
    /**
     * The second parameter is named subtitle here, but it becomes the entity's description.
     */
    fun info(title: String, subtitle: String) = createInfoEntity(title, subtitle)
}
