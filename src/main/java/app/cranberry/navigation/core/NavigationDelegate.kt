package app.cranberry.navigation.core

import android.app.Activity
import navigation.requireDestination

/**
 * Property delegates for the destination an activity was opened with.
 */
object NavigationDelegate {

    /**
     * Read from the launching intent on first access; throws when the intent carries none.
     */
    fun lazyDestination(activity: Activity): Lazy<NavigationDestination> =
        lazy { activity.requireDestination<NavigationDestination>() }
}
