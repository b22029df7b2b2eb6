/*
 * Defines the one-shot events the view model emits, which the view container's handleEvent carries
 * out.
 */
package app.cranberry.forgot_password

import app.cranberry.navigation.core.NavigationDestination

sealed interface ForgotPasswordEvent {
    data class OpenDestination(val destination: NavigationDestination) : ForgotPasswordEvent
    data class ShareProfile(val url: String, val text: String?) : ForgotPasswordEvent
    object Dismiss : ForgotPasswordEvent
}
