package leaderboard

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics

/** The leaderboard screen's analytics. */
class LeaderboardTracking {
    /**
     * Read once, when this tracker is built; the default Firebase app must already be initialised
     * by then.
     */
    private val analytics: FirebaseAnalytics = Firebase.analytics

    /** Logs a screen view of the leaderboard, under a fixed screen name and class. */
    fun trackScreenShown() {
        val params = ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "leaderboard")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "LeaderboardActivity")
        }
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params.bundle)
    }
}
