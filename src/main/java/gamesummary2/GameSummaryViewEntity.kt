/*
 * Holds what the game summary screen shows for two players: who won, opponent details, title
 * texts, a trophy count and per-key statistics already formatted as strings.
 */
package gamesummary2

import app.cranberry.data.parcelable.PlayerParcelable
import androidx.compose.runtime.MutableState

/**
 * continuePlayingLoadingState is Compose MutableState, so writing to it makes Compose readers of
 * this entity recompose.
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
    val trophyCount: Int,

    val averageResponseTime: Map<String, String>,
    val averageTrophies: Map<String, String>,
    val correctRatios: Map<String, String>,
    val longestStreaks: Map<String, String>,

    val continuePlayingLoadingState: MutableState<Boolean>
)
