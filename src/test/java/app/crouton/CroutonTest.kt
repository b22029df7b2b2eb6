/*
 * Robolectric tests for how croutons appear and leave. Each test builds a bare Activity and shows
 * a crouton, either through the host from CroutonModule or through the showCrouton extension. It
 * then advances the main looper's clock and reads back every TextView text under
 * android.R.id.content with texts. Because texts ignores visibility, an empty result means the
 * crouton's views were taken out of the hierarchy, not just hidden.
 */
package app.crouton

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.cranberry.core.navigation.CurrentActivityProvider
import app.cranberry.core.network.errors.UserFacingErrorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CroutonTest {

    /**
     * Walks the tree depth-first in child order and collects each TextView's text; other leaf
     * views add nothing. A crouton with a title and a body therefore gives both strings, in layout
     * order.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun croutonShowsOnResumedActivityAndGoesAfterItsDelay() {
        // The host is given a CurrentActivityProvider over the application, so it should reach the
        // activity that setup() resumes on the next line.
        val host = CroutonModule.provideCrouton(CurrentActivityProvider(ApplicationProvider.getApplicationContext<Application>()))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)

        host.show(CroutonMessage.createInfoEntity("Saved", "Your answer counts"), customDelay = 2000)
        // At 600 ms the crouton is expected on screen. The later 2500 ms brings the clock to 3100
        // ms, past the 2000 ms customDelay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(listOf("Saved", "Your answer counts"), texts(content))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertTrue(texts(content).isEmpty())
    }

    @Test
    fun errorEntityTakesServerMessageAndNewCroutonReplacesOld() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The second showCrouton is expected to replace the first, so only its title "Oops!" and
        // the server-driven message remain.
        activity.showCrouton(CroutonMessage.toErrorEntity(UserFacingErrorType.NoInternet), null)
        activity.showCrouton(CroutonMessage.toErrorEntity(UserFacingErrorType.ServerDriven("Name taken")), null)
        assertEquals(listOf("Oops!", "Name taken"), texts(content))
    }

    @Test
    fun croutonWithoutCustomDelayStaysForTheEntitysOwn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        activity.showCrouton(CroutonViewEntity.InfoCroutonViewEntity("Saved", delayMs = 6000), null)
        // With a null delay, the entity's own delayMs of 6000 governs, so the crouton is still
        // expected after 4000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        assertEquals(listOf("Saved"), texts(content))
    }
}
