/*
 * Defines the closed set of actions for the login and signup flow. Objects carry no data and stand
 * for clicks and one-off events. Data classes carry the text, age, location, group or mode that
 * the action needs. Screen events come first, followed by the step actions.
 */
package app.cranberry.login_signup

import app.cranberry.data.dto.LocationDto
import app.cranberry.data.dto.LocationGroupDto
import app.cranberry.navigation.core.destinations.LoginSignupNavigationDestination

/**
 * Being sealed, every implementation must sit in this module and package, so a when over
 * LoginSignupAction can be exhaustive without an else branch. Adding a member stops each such when
 * from compiling until the new member is handled.
 */
sealed interface LoginSignupAction {
    /**
     * Carries whether notification permission was already granted and which screen the flow starts
     * on.
     */
    data class Init(val notificationsPermissionGranted: Boolean,val initScreen: LoginSignupNavigationDestination.Screen) : LoginSignupAction

    object NotificationsPermissionAnswered : LoginSignupAction
    object SignUpClicked : LoginSignupAction
    object OpenDevPanel : LoginSignupAction
    object GoogleSignInClicked : LoginSignupAction
    /**
     * As a data class it compares by both url and isLegal, so the same url with a different flag
     * is a different action.
     */
    data class OpenLink(val url: String, val isLegal: Boolean) : LoginSignupAction
    object ContinueWithEmailClicked : LoginSignupAction
    object SkipClicked : LoginSignupAction
    object SubmitAgeClicked : LoginSignupAction
    object SubmitFullNameClicked : LoginSignupAction
    object SubmitLocationClicked : LoginSignupAction
    object SubmitLoginClicked : LoginSignupAction
    object TurnOnNotificationsClicked : LoginSignupAction
    object SubmitRegisterClicked : LoginSignupAction
    object SubmitUsernameClicked : LoginSignupAction
    object BackClicked : LoginSignupAction
    object ContinueClicked : LoginSignupAction
    object ForgotPasswordClicked : LoginSignupAction

    data class PasswordChanged(val text: String) : LoginSignupAction
    data class LocationSelected(val selectedLocation: LocationDto) : LoginSignupAction
    /**
     * Age is nullable, so a handler must accept a missing age as well as a number.
     */
    data class AgeSelected(val age: Int?) : LoginSignupAction
    data class EmailChanged(val text: String) : LoginSignupAction
    data class UsernameChanged(val text: String) : LoginSignupAction
    data class FullNameChanged(val text: String) : LoginSignupAction
    data class ConfirmPasswordChanged(val text: String) : LoginSignupAction

    // The view model's own step names (LoginSignupViewModel.dispatch); the screens send the
    // actions above, which dispatchAction maps to the same steps.
    object Start : LoginSignupAction
    object HandleGoogleSignIn : LoginSignupAction
    object Continue : LoginSignupAction
    data class ValidateEmail(val email: String) : LoginSignupAction
    data class ValidatePassword(val password: String) : LoginSignupAction
    data class ValidateConfirmPassword(val password: String) : LoginSignupAction
    data class SetFullName(val name: String) : LoginSignupAction
    object GoBack : LoginSignupAction
    /**
     * Same nullable age as AgeSelected.
     */
    data class HandleAge(val age: Int?) : LoginSignupAction
    data class HandleUsername(val username: String) : LoginSignupAction
    object HandleJoinLocation : LoginSignupAction
    data class AdvanceOnboarding(val start: Boolean) : LoginSignupAction
    data class SelectGroup(val group: LocationGroupDto) : LoginSignupAction
    data class SelectLocation(val location: LocationDto) : LoginSignupAction
    object EnableNotifications : LoginSignupAction
    /**
     * The step is a plain String, so the compiler does not restrict which step names are passed.
     */
    data class SubmitOnboardingData(val step: String) : LoginSignupAction
    data class SubmitLoginRegister(val mode: LoginRegisterMode) : LoginSignupAction
    object Return : LoginSignupAction
    object Finish : LoginSignupAction
}
