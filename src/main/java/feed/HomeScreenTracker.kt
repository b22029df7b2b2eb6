/*
 * Sends a Firebase Analytics screen_view event naming the feed screen and HomeFragment class; each
 * trackScreenView call logs one event.
 */
package feed

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics

class HomeScreenTracker {
    /**
     * Taken once per tracker from the default Firebase app.
     */
    private val analytics = Firebase.analytics

    fun trackScreenView() {
        val params = ParametersBuilder()
        params.param(FirebaseAnalytics.Param.SCREEN_NAME, "feed")
        params.param(FirebaseAnalytics.Param.SCREEN_CLASS, "HomeFragment")

        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params.bundle)
    }
}
