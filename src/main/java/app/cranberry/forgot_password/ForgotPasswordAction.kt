/*
 * Defines the actions the forgot-password screen sends to its view model's dispatch.
 */
package app.cranberry.forgot_password

sealed interface ForgotPasswordAction {
    data class Init(val email: String?) : ForgotPasswordAction
    data class EmailChanged(val text: String) : ForgotPasswordAction
    data object Submit : ForgotPasswordAction
}
