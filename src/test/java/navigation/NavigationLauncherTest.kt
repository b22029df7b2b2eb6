/*
 * Checks that a destination written into an Intent by navigate() survives a parcel round trip and
 * is read back whole by getDestination and requireDestination. It also checks that
 * requireDestination throws IllegalArgumentException when the intent carries no destination.
 */
package navigation

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import app.cranberry.navigation.core.destinations.MainNavigationDestination
import app.cranberry.navigation.core.destinations.PublicProfileNavigationDestination
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationLauncherTest {

    @Before
    fun setUpGraph() {
        // navigate() reaches the navigation controller through ComponentAccessor, so the graph is
        // installed before each test.
        TestAppGraph.install()
    }

    @Test
    fun destinationWrittenByLauncherIsReadBackByTarget() {
        // A nested next destination, so the equality checks cover more than the tab.
        val destination = MainNavigationDestination(
            tab = MainNavigationDestination.Tab.Social,
            nextDestination = PublicProfileNavigationDestination("ann"),
        )
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()

        from.navigate(destination)

        // The intent started by navigate() is expected to target MainActivity by class name.
        val started = shadowOf(from).nextStartedActivity
        assertEquals("app.cranberry.main.MainActivity", started.component?.className)
        // Across processes the intent travels as a parcel.
        val parcel = Parcel.obtain().apply { started.writeToParcel(this, 0); setDataPosition(0) }
        // setDataPosition(0) rewinds the parcel; reading without it would start at the end of the
        // written data.
        val received = Intent.CREATOR.createFromParcel(parcel)
        // The activity is only built, not set up: reading the destination needs its intent, not
        // its lifecycle.
        val target = Robolectric.buildActivity(Activity::class.java, received).get()
        assertEquals(destination, target.getDestination<MainNavigationDestination>())
        assertEquals(destination, target.requireDestination<MainNavigationDestination>())
    }

    @Test(expected = IllegalArgumentException::class)
    fun requireDestinationThrowsWithoutOne() {
        // A plain activity intent carries no destination extra.
        Robolectric.buildActivity(Activity::class.java).get().requireDestination<MainNavigationDestination>()
    }
}
