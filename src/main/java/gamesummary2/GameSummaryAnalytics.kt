/*
 * Reports that the game summary screen was shown, using the app's analytics provider and
 * Firebase's standard event and parameter names.
 */
package gamesummary2

import analytics.AnalyticsParamsBuilder
import analytics.AnalyticsProvider
import appcontext.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics

class GameSummaryAnalytics {
    /**
     * Looked up once, when the instance is built, using the app-wide context holder.
     */
    private val analytics = AnalyticsProvider.getAnalytics(AppContextHolder.instance)

    /**
     * Each call sends one screen-view event with a fixed screen name and class.
     */
    fun logScreenView() {
        analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            AnalyticsParamsBuilder().apply {
                put(FirebaseAnalytics.Param.SCREEN_NAME, "game_summary")
                put(FirebaseAnalytics.Param.SCREEN_CLASS, "GameSummaryFragment")
            }.build()
        )
    }
}
