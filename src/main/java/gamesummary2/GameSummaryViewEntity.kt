package gamesummary2

import app.cranberry.data.parcelable.PlayerParcelable
import uistate.MutableState

/**
 * The stat maps hold preformatted strings, and copy() shares the same continuePlayingLoadingState
 * instance.
 */
data class GameSummaryViewEntity(
    val player1: PlayerParcelable,
    val player2: PlayerParcelable,
    val meId: String,

    val winEntity: GameSummaryWinEntity,

    val opponentId: String,
    val opponentName: String,
    val title: String,
    val subtitle: String,
    val trophiesChange: Int,

    val averageTimePerQuestion: Map<String, String>,
    val averageTrophiesPerQuestion: Map<String, String>,
    val answeredCorrectly: Map<String, String>,
    val longestStreak: Map<String, String>,

    val continuePlayingLoadingState: MutableState<Boolean>
)
