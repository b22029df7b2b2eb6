package feed

import com.google.firebase.analytics.FirebaseAnalytics

class HomeScreenTracker {
    private val analytics = gg.a_2.a(ph.a_2.a)

    fun trackScreenView() {
        val params = gg.b_2()
        params.b(FirebaseAnalytics.Param.SCREEN_NAME, "feed")
        params.b(FirebaseAnalytics.Param.SCREEN_CLASS, "HomeFragment")

        // Logs the standard screen_view event naming this screen "feed" within HomeFragment.
        analytics.a(FirebaseAnalytics.Event.SCREEN_VIEW, params.a())
    }
}
