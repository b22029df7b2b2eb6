/*
 * Routes each LoginSignupAction to the matching view-model handler, so the UI sends every intent
 * through one entry point. Most actions hand off to extension functions that update field state or
 * start network work. A few emit one-off events by writing an EventWrapper to store._event, and
 * navigation actions push destinations onto navigationChannel.
 */
package app.cranberry.login_signup

import app.cranberry.core.flow.EventWrapper
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.navigation.core.destinations.DevPanelNavigationDestination
import app.cranberry.navigation.core.destinations.ForgotPasswordNavigationDestination
import app.cranberry.navigation.core.destinations.MainNavigationDestination

internal suspend fun LoginSignupViewModel.dispatchAction(action: LoginSignupAction) {
    // The else branch turns any action not listed here into a no-op instead of a compile error.
    when (action) {
        is LoginSignupAction.Init -> {
            initialize(action.notificationsPermissionGranted, action.initScreen)
        }
        LoginSignupAction.BackClicked -> {
            returnToLanding()
        }
        LoginSignupAction.NotificationsPermissionAnswered -> {
            registerNotificationToken()
        }
        LoginSignupAction.GoogleSignInClicked -> {
            signInWithGoogle()
        }
        LoginSignupAction.ContinueWithEmailClicked -> {
            setLoginRegisterMode(LoginRegisterMode.Landing)
        }
        LoginSignupAction.ForgotPasswordClicked -> {
            // Prefills the forgot-password screen with the email field's text when that field is a
            // Text state, and passes null otherwise.
            store._event.value = EventWrapper(
                LoginSignupEvent.NavigateToForgotPassword(
                    destination = ForgotPasswordNavigationDestination(
                        partialEmail = (emailField.value as? TextFieldViewState.Text)?.text
                    )
                ),
                false
            )
        }
        is LoginSignupAction.FullNameChanged -> {
            setFullNameText(action.text)
        }
        LoginSignupAction.SubmitFullNameClicked -> {
            submitFullName()
        }
        is LoginSignupAction.AgeSelected -> {
            setAge(action.age)
        }
        LoginSignupAction.SubmitAgeClicked -> {
            submitAge()
        }
        LoginSignupAction.ContinueClicked -> {
            checkEmail()
        }
        is LoginSignupAction.EmailChanged -> {
            // Email edits go through validation, while password edits are only stored by
            // setPasswordText.
            validateEmail(action.text)
        }
        is LoginSignupAction.PasswordChanged -> {
            setPasswordText(action.text)
        }
        is LoginSignupAction.ConfirmPasswordChanged -> {
            validatePasswordConfirmation(action.text)
        }
        LoginSignupAction.SubmitLoginClicked -> {
            submitLogin()
        }
        is LoginSignupAction.UsernameChanged -> {
            // Username edits start an availability check instead of only storing the text.
            checkUsername(action.text)
        }
        LoginSignupAction.SubmitUsernameClicked -> {
            submitUsername()
        }
        is LoginSignupAction.LocationSelected -> {
            selectLocation(action.selectedLocation)
        }
        LoginSignupAction.SubmitLocationClicked -> {
            submitLocation()
        }
        LoginSignupAction.SubmitRegisterClicked -> {
            submitRegister()
        }
        LoginSignupAction.SkipClicked -> {
            // Skip and SignUpClicked both go to the Home tab of the main destination.
            navigationChannel.setValue(
                MainNavigationDestination(
                    tab = MainNavigationDestination.Tab.Home
                )
            )
        }
        LoginSignupAction.TurnOnNotificationsClicked -> {
            store._event.value = EventWrapper(LoginSignupEvent.RequestNotificationsPermission, false)
        }
        LoginSignupAction.SignUpClicked -> {
            navigationChannel.setValue(
                MainNavigationDestination(
                    tab = MainNavigationDestination.Tab.Home
                )
            )
        }
        is LoginSignupAction.OpenLink -> {
            // Opens the URL through a one-off event, then passes the link's isLegal flag to
            // setSignupFlow.
            store._event.value = EventWrapper(
                LoginSignupEvent.OpenUrl(
                    url = action.url
                ),
                false
            )
            setSignupFlow(action.isLegal)
        }
        LoginSignupAction.OpenDevPanel -> {
            // This opens the developer panel destination rather than sending any form.
            navigationChannel.setValue(DevPanelNavigationDestination)
        }
        else -> Unit
    }
}
