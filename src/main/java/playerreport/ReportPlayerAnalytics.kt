/*
 * Logs the report screen's screen view through the app's analytics provider, using Firebase's
 * screen-view event and parameter names.
 */
package playerreport

import analytics.AnalyticsParamsBuilder
import analytics.AnalyticsProvider
import appcontext.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics

/** The player report screen's screen-view event. */
class ReportPlayerAnalytics {
    /**
     * Resolved once, when the object is built, so AppContextHolder.context must already be set by
     * then.
     */
    private val analytics = AnalyticsProvider.get(AppContextHolder.context)

    fun logScreenView() {
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, AnalyticsParamsBuilder().apply {
            put(FirebaseAnalytics.Param.SCREEN_NAME, "report")
            put(FirebaseAnalytics.Param.SCREEN_CLASS, "ReportPlayerFragment")
        }.build())
    }
}
