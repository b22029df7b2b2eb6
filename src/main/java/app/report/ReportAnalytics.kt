/*
 * Logs a Firebase Analytics screen view named "report" with the class "ReportQuestionFragment",
 * using an analytics handle fetched from the app-wide context at construction.
 */
package app.report

import analyticsutil.AnalyticsParamsBuilder
import analyticsutil.AnalyticsProvider
import appcontext.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics

class ReportAnalytics {

    private val analytics: FirebaseAnalytics = AnalyticsProvider.get(AppContextHolder.context)

    fun logReportScreenView() {
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, AnalyticsParamsBuilder().apply {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "report")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "ReportQuestionFragment")
        }.build())
    }

}
