package feed

import com.google.firebase.analytics.FirebaseAnalytics

class ProfileScreenTracker {
    private val analytics = gg.a_2.a(ph.a_2.a)

    /**
     * Own and other players' profiles share the ProfileFragment class, so only the screen name
     * distinguishes them.
     */
    fun trackOwnProfileScreen() {
        val params = gg.b_2()
        params.b(FirebaseAnalytics.Param.SCREEN_NAME, "own_profile")
        params.b(FirebaseAnalytics.Param.SCREEN_CLASS, "ProfileFragment")

        analytics.a(FirebaseAnalytics.Event.SCREEN_VIEW, params.a())
    }

    /**
     * Reported as "players_profile" with the same class as the own profile.
     */
    fun trackPlayersProfileScreen() {
        val params = gg.b_2()
        params.b(FirebaseAnalytics.Param.SCREEN_NAME, "players_profile")
        params.b(FirebaseAnalytics.Param.SCREEN_CLASS, "ProfileFragment")

        analytics.a(FirebaseAnalytics.Event.SCREEN_VIEW, params.a())
    }
}
