package feed

import com.google.firebase.analytics.FirebaseAnalytics

class MedalScreenTracker {
    private val analytics = gg.a_2.a(ph.a_2.a)

    fun trackScreenView() {
        val params = gg.b_2()
        params.b(FirebaseAnalytics.Param.SCREEN_NAME, "medal_details")
        params.b(FirebaseAnalytics.Param.SCREEN_CLASS, "MedalActivity")

        // Logs the standard screen_view event naming this screen "medal_details" within
        // MedalActivity.
        analytics.a(FirebaseAnalytics.Event.SCREEN_VIEW, params.a())
    }
}
