/*
 * Checks that navigating to the landing screen starts the login and signup activity from whichever
 * activity is resumed. The started intent must carry the splash destination and clear the task.
 */
package app.cranberry.navigation.landing_redirection

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.cranberry.core.navigation.CurrentActivityProvider
import app.cranberry.navigation.core.destinations.LoginSignupNavigationDestination
import navigation.TestAppGraph
import navigation.getDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LandingScreenNavigatorImplTest {

    @Test
    fun landingScreenOpensFromTheResumedActivityOnAClearedTask() {
        TestAppGraph.install()
        val navigator = LandingScreenNavigatorImpl(CurrentActivityProvider(RuntimeEnvironment.getApplication()))
        // The activity is set up through to resumed, so the activity provider has a current
        // activity for the navigator to start from.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        navigator.navigateToLandingScreen()
        // Runs anything the navigator posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("app.cranberry.login_signup.LoginSignupActivity", started.component?.className)
        assertEquals(
            LoginSignupNavigationDestination(LoginSignupNavigationDestination.Screen.Splash),
            started.extras?.getDestination<LoginSignupNavigationDestination>(),
        )
        // With the clear-task flag, the login activity replaces the whole task instead of stacking
        // on top of it.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
