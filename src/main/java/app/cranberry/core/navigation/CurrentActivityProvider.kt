package app.cranberry.core.navigation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Tracks the activity in the resumed state through the application's lifecycle callbacks.
 */
class CurrentActivityProvider(application: Application) {

    /**
     * A StateFlow keeps only the latest activity, and setting an equal value emits nothing.
     */
    private val resumedActivity = MutableStateFlow<Activity?>(null)

    /**
     * Emits the resumed activity, the current one first if there is one, then each activity that
     * resumes later. Nothing is emitted while no activity is resumed.
     */
    val resumedActivityFlow: Flow<Activity> = resumedActivity.filterNotNull()

    /**
     * Callbacks see only lifecycle changes made after registration; an activity already resumed
     * shows up at its next resume.
     */
    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Replaces whichever activity was held, since the newest resumed activity is the
            // current one.
            override fun onActivityResumed(activity: Activity) {
                resumedActivity.value = activity
            }

            override fun onActivityPaused(activity: Activity) {
                // Another activity may have resumed already; only the paused one is cleared.
                resumedActivity.compareAndSet(activity, null)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }
}
