/*
 * Logs a screen view event with a fixed screen name and screen class, through an analytics object
 * obtained once when the tracker is created.
 */
package report

import com.google.firebase.analytics.FirebaseAnalytics

class ReportGameScreenTracker {

    private val analytics = gg.AnalyticsProvider.get(ph.AppContextHolder.context)

    fun logScreenView() {
        val params = gg.AnalyticsParamsBuilder().apply {
            put(FirebaseAnalytics.Param.SCREEN_NAME, "report")
            put(FirebaseAnalytics.Param.SCREEN_CLASS, "ReportGameFragment")
        }.build()

        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }
}
