package app.overview

import app.cranberry.data.dto.PlayerDto

import app.cranberry.data.dto.GameStatus

import app.viewentity.ButtonViewEntity
import app.cranberry.main.game.overview.AppBarTitle

import java.time.ZonedDateTime

import score.Score

import androidx.compose.runtime.MutableState

/**
 * copy() is shallow, so every copy shares one pullToRefreshLoadingState holder, and a change to
 * its value is seen by all of them.
 */
data class OverviewViewEntity(
    val gameId: String,
    val pullToRefreshLoadingState: MutableState<Boolean>,
    val gameStatus: GameStatus?,
    val isPlayable: Boolean,
    val expiresAtValue: ZonedDateTime?,
    val loggedPlayerId: String?,
    val player1: PlayerDto,
    val player2: PlayerDto,
    val score: Score,
    val roundsSubtitle: String,
    val questions: Map<Int, Any>,
    val rounds: List<RoundViewEntity>,
    val buttons: List<ButtonViewEntity>?,
    /** What the app bar shows in its middle: the turn's countdown, or a text. */
    val title: AppBarTitle? = null,
) {
    /** The player who is not the signed-in one. */
    val opponent: PlayerDto
        get() = if (player1.id == loggedPlayerId) player2 else player1
}
