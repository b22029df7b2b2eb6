/*
 * Defines the closed set of screen states a round can show: loading, not started, start, content
 * and error.
 */
package app.cranberry.main.game.round

import error.ErrorViewEntity
import app.round.RoundViewEntity
import timer.TimerViewEntity

sealed interface RoundState {
    data object Loading : RoundState

    data object NotStarted : RoundState

    /**
     * Start and Content carry the same fields, and in both the timer may be null.
     */
    data class Start(
        val timerViewEntity: TimerViewEntity?,
        val viewEntity: RoundViewEntity,
    ) : RoundState

    data class Content(
        val timerViewEntity: TimerViewEntity?,
        val viewEntity: RoundViewEntity,
    ) : RoundState

    data class Error(
        val viewEntity: ErrorViewEntity
    ) : RoundState
}
