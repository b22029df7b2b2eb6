package report

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The screen name and class values are fixed, so every call reports the same screen.
 */
class ReportGameScreenTracker {

    private val analytics = gg.a_2.a(ph.a_2.a)

    fun logScreenView() {
        val params = gg.b_2().apply {
            b(FirebaseAnalytics.Param.SCREEN_NAME, "report")
            b(FirebaseAnalytics.Param.SCREEN_CLASS, "ReportGameFragment")
        }.a()

        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }
}
