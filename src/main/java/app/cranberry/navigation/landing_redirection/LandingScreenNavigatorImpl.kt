package app.cranberry.navigation.landing_redirection

import android.content.Intent
import app.cranberry.core.navigation.CurrentActivityProvider
import app.cranberry.core.navigation.LandingScreenNavigator
import app.cranberry.navigation.core.destinations.LoginSignupNavigationDestination
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import navigation.navigate

/**
 * Opens the login screen's landing step from the resumed activity (waiting for one if the app is in
 * the background) and clears the task, so the signed-in screens cannot be reached with back.
 */
class LandingScreenNavigatorImpl(
    private val currentActivityProvider: CurrentActivityProvider,
) : LandingScreenNavigator {

    override fun navigateToLandingScreen() {
        // The call returns at once; first() suspends on the main thread until an activity is
        // resumed, so navigation may come later.
        MainScope().launch {
            // NEW_TASK with CLEAR_TASK drops every activity in the task before the landing step
            // opens.
            currentActivityProvider.resumedActivityFlow.first().navigate(
                LoginSignupNavigationDestination(LoginSignupNavigationDestination.Screen.Splash)
            ) { it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) }
        }
    }
}
