package report

import app.cranberry.data.dto.PlayerDto
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.main.report.game.ReportGameReason
import u0.l0_2

/**
 * Only the reason, message and loading fields are wrapped; players and round number stay fixed for
 * an instance.
 */
data class ReportGameViewEntity(
    val player1: PlayerDto,
    val player2: PlayerDto,
    val roundNumber: Int,
    val selectedReportGameReasonState: l0_2<ReportGameReason>,
    val messageFieldViewState: l0_2<TextFieldViewState>,
    val submitLoadingState: l0_2<Boolean>,
)
