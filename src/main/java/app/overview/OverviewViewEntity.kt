package app.overview

import app.cranberry.data.dto.PlayerDto

import app.cranberry.main.game.overview.GameStatus

import buttons.ButtonViewEntity

import java.time.ZonedDateTime

import score.Score

import uistate.MutableState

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
)
