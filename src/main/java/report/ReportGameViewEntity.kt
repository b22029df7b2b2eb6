/*
 * Holds both players and the round number of a reported game, plus Compose mutable states for the
 * chosen reason, the message field and submit loading.
 */
package report

import app.cranberry.data.dto.PlayerDto
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.main.report.game.ReportGameReason
import androidx.compose.runtime.MutableState

data class ReportGameViewEntity(
    val player1: PlayerDto,
    val player2: PlayerDto,
    val roundNumber: Int,
    val selectedReportGameReasonState: MutableState<ReportGameReason>,
    val messageFieldViewState: MutableState<TextFieldViewState>,
    val submitLoadingState: MutableState<Boolean>,
)
