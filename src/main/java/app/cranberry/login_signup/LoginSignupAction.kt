package app.cranberry.login_signup

import app.cranberry.data.dto.LocationDto
import app.cranberry.navigation.core.destinations.LoginSignupNavigationDestination

/**
 * Every user event and lifecycle signal of the login and signup flow goes through this sealed
 * interface, so a `when` over it must cover each case, and adding a case makes such exhaustive
 * `when` expressions fail to compile until handled.
 */
sealed interface LoginSignupAction {
    /**
     * Init carries the notification permission state and the screen the flow starts on.
     */
    data class Init(val notificationsPermissionGranted: Boolean,val initScreen: LoginSignupNavigationDestination.Screen) : LoginSignupAction

    object LoginClicked : LoginSignupAction
    object SignUpClicked : LoginSignupAction
    object SubmitClicked : LoginSignupAction
    object RetryClicked : LoginSignupAction
    /**
     * isLegal separates legal-document links from other links opened from the flow.
     */
    data class OpenLink(val url: String, val isLegal: Boolean) : LoginSignupAction
    object NextClicked : LoginSignupAction
    object SkipClicked : LoginSignupAction
    object DismissClicked : LoginSignupAction
    object NotificationsRequested : LoginSignupAction
    object TermsAccepted : LoginSignupAction
    object PrivacyAccepted : LoginSignupAction
    object ResendCodeClicked : LoginSignupAction
    object BackToLoginClicked : LoginSignupAction
    object CloseClicked : LoginSignupAction
    object BackClicked : LoginSignupAction
    object ContinueClicked : LoginSignupAction
    object ForgotPasswordClicked : LoginSignupAction

    data class PasswordChanged(val text: String) : LoginSignupAction
    data class LocationSelected(val selectedLocation: LocationDto) : LoginSignupAction
    /**
     * Age is nullable, so a selection can also be cleared; handlers must accept null.
     */
    data class AgeSelected(val age: Int?) : LoginSignupAction
    data class EmailChanged(val text: String) : LoginSignupAction
    data class UsernameChanged(val text: String) : LoginSignupAction
    data class FullNameChanged(val text: String) : LoginSignupAction
    data class ConfirmPasswordChanged(val text: String) : LoginSignupAction
}
