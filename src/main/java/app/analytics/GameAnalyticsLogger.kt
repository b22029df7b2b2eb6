/*
 * Sends game events to Firebase Analytics through one handle fetched from the app-wide context
 * when the logger is built. Custom events (answer submission, taps and round start) put their
 * values in a Bundle, with keys that begin with the event's name. Screen views use the standard
 * SCREEN_VIEW event through AnalyticsParamsBuilder, and each gives its own screen name with the
 * class "GameActivity". No other state is kept, so the methods can be called in any order.
 */
package app.analytics

import android.os.Bundle
import analyticsutil.AnalyticsParamsBuilder
import analyticsutil.AnalyticsProvider
import app.cranberry.main.game.GameTapAction
import appcontext.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics

class GameAnalyticsLogger {

    /**
     * AppContextHolder.context is read when the logger is constructed, so it must already be
     * available at that point.
     */
    private val analytics: FirebaseAnalytics = AnalyticsProvider.get(AppContextHolder.context)

    fun logAnswerSubmitted(responseTime: Int, skipped: Boolean) {
        analytics.logEvent("answer_submitted", Bundle().apply {
            putInt("answer_submitted_response_time", responseTime)
            putBoolean("answer_submitted_skipped", skipped)
        })
    }

    fun logGameTap(tapAction: GameTapAction) {
        analytics.logEvent("game_tap", Bundle().apply {
            // The enum constant's name is logged, so renaming a GameTapAction constant changes the
            // value that gets reported.
            putString("game_tap_action", tapAction.name)
        })
    }

    fun logGameScreenView() {
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, AnalyticsParamsBuilder().apply {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "game")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "GameActivity")
        }.build())
    }

    fun logRoundStart(setId: String?) {
        analytics.logEvent("round_start", Bundle().apply {
            // A null setId is still put under the key, because Bundle.putString accepts a null
            // value.
            putString("round_start_set_id", setId)
        })
    }

    fun logRoundsScreenView() {
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, AnalyticsParamsBuilder().apply {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "rounds")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "GameActivity")
        }.build())
    }

    fun logSelectCategoryScreenView() {
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, AnalyticsParamsBuilder().apply {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "select_category")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "GameActivity")
        }.build())
    }

}
