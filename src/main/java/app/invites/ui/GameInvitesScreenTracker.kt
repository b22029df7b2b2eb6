/*
 * Logs a Firebase Analytics screen-view event with a fixed screen name and class each time
 * trackScreenView is called.
 */
package app.invites.ui

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase

class GameInvitesScreenTracker {
    private val analytics: FirebaseAnalytics =
        Firebase.analytics

    fun trackScreenView() {
        val params = ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "invitation_list")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "GameInvitesActivity")
        }
        // The builder's pairs are handed over as a Bundle; each call logs a separate event, so
        // repeated calls are not deduplicated.
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params.bundle)
    }
}
