package app.cranberry.login_signup.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.cranberry.login_signup.LoginSignupAction
import app.cranberry.login_signup.LoginSignupState

/**
 * The login and signup flow: the screen of the current state. Back steps back through the flow
 * (log-in or register to the welcome screen, onboarding one step); on the welcome screen it leaves.
 */
@Composable
fun LoginSignupScreen(state: LoginSignupState, dispatch: (LoginSignupAction) -> Unit) {
    // Disabled on Splash so system back reaches the activity and leaves; on every other state the
    // view model decides where back goes.
    BackHandler(enabled = state !is LoginSignupState.Splash) { dispatch(LoginSignupAction.BackClicked) }
    Surface(modifier = Modifier.fillMaxSize()) {
        // Each LoginSignupState needs a branch here; a new state must be given its screen.
        when (state) {
            is LoginSignupState.Splash -> LoginSignupSplashScreen(state.viewEntity, dispatch)
            is LoginSignupState.LoginRegister -> LoginSignupLoginRegisterScreen(state.viewEntity, dispatch)
            is LoginSignupState.FullName -> LoginSignupFullNameScreen(state.viewEntity, dispatch)
            is LoginSignupState.Username -> LoginSignupUsernameScreen(state.viewEntity, dispatch)
            is LoginSignupState.BirthYear -> LoginSignupAgeScreen(state.viewEntity, dispatch)
            is LoginSignupState.Location -> LoginSignupLocationScreen(state.viewEntity, dispatch)
            is LoginSignupState.Notifications -> LoginSignupNotificationsScreen(state.viewEntity, dispatch)
        }
    }
}

/** A step's title, in the onboarding name step's style. */
@Composable
internal fun StepTitle(text: String) {
    // includeFontPadding = false drops the font's extra top and bottom padding, so titles line up
    // with the rest of the layout.
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        style = MaterialTheme.typography.h5.copy(
            fontWeight = FontWeight.Bold,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        color = MaterialTheme.colors.primary,
        textAlign = TextAlign.Center
    )
}
