/*
 * Sends a Firebase Analytics screen_view event for medal_details with MedalActivity as screen
 * class, one event per trackScreenView call.
 */
package feed

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics

class MedalScreenTracker {
    private val analytics = Firebase.analytics

    fun trackScreenView() {
        val params = ParametersBuilder()
        params.param(FirebaseAnalytics.Param.SCREEN_NAME, "medal_details")
        params.param(FirebaseAnalytics.Param.SCREEN_CLASS, "MedalActivity")

        // The bundle holds only the screen name and screen class set just above.
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params.bundle)
    }
}
