/*
 * Logs two Firebase Analytics events for the new-game screen: a kickoff tagged with its source,
 * and a screen_view with a fixed screen name and class, in any order.
 */
package app.newgame

import android.os.Bundle

import app.cranberry.main.new_game_bottomsheet.NewGameSource

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase

class NewGameAnalytics {
    private val analytics: FirebaseAnalytics =
        Firebase.analytics

    fun logGameKickoff(source: NewGameSource) {
        analytics.logEvent(
            "game_kickoff",
            Bundle().apply {
                // Logs the enum constant's name, so renaming a NewGameSource constant changes the
                // reported value.
                putString("game_kickoff_source", source.name)
            }
        )
    }

    fun logScreenView() {
        analytics.logEvent(
            "screen_view",
            ParametersBuilder().run {
                param(
                    FirebaseAnalytics.Param.SCREEN_NAME,
                    "find_game"
                )
                param(
                    FirebaseAnalytics.Param.SCREEN_CLASS,
                    "NewGameFragment"
                )
                // The run block returns this built bundle, which logEvent takes as the event
                // parameters.
                bundle
            }
        )
    }
}
