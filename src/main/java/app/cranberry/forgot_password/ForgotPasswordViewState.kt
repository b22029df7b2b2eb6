package app.cranberry.forgot_password

import screen.SectionView

/**
 * Empty until Init. Content carries the SectionView whose states drive the screen.
 */
sealed interface ForgotPasswordViewState {
    data class Content(val viewEntity: SectionView) : ForgotPasswordViewState
    object Empty : ForgotPasswordViewState
}
