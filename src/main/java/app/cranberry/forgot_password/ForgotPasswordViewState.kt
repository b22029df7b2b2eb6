package app.cranberry.forgot_password

import screen.ForgotPasswordViewEntity

/**
 * Empty until Init. Content carries the ForgotPasswordViewEntity whose states drive the screen.
 */
sealed interface ForgotPasswordViewState {
    data class Content(val viewEntity: ForgotPasswordViewEntity) : ForgotPasswordViewState
    object Empty : ForgotPasswordViewState
}
