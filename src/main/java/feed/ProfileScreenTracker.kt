/*
 * Logs Firebase Analytics screen_view events for profile screens, using one shared analytics
 * handle and ProfileFragment as the screen class in both cases, so only the screen name tells the
 * user's own profile from another player's.
 */
package feed

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics

class ProfileScreenTracker {
    private val analytics = Firebase.analytics

    /**
     * Call when the user's own profile is shown.
     */
    fun trackOwnProfileScreen() {
        val params = ParametersBuilder()
        params.param(FirebaseAnalytics.Param.SCREEN_NAME, "own_profile")
        params.param(FirebaseAnalytics.Param.SCREEN_CLASS, "ProfileFragment")

        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params.bundle)
    }

    /**
     * Call when another player's profile is shown.
     */
    fun trackPlayersProfileScreen() {
        val params = ParametersBuilder()
        params.param(FirebaseAnalytics.Param.SCREEN_NAME, "players_profile")
        params.param(FirebaseAnalytics.Param.SCREEN_CLASS, "ProfileFragment")

        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params.bundle)
    }
}
