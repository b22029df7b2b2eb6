package playerreport

import androidx.compose.runtime.MutableState
import app.cranberry.data.dto.PlayerDto
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.main.report.player.ReportPlayerReason
import app.cranberry.main.report.player.ReportPlayerViewAction

/** The player report form: who is reported, and the reason, message and sending state it edits. */
data class ReportPlayerViewEntity(
    val player: PlayerDto,
    val reason: MutableState<ReportPlayerReason?>,
    val message: MutableState<TextFieldViewState>,
    val loading: MutableState<Boolean>,
    val dispatch: (ReportPlayerViewAction) -> Unit,
)
