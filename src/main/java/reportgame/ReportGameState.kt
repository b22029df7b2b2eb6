package reportgame

import app.cranberry.data.dto.PlayerDto
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.main.report.game.ReportGameReason
import androidx.compose.runtime.MutableState

/** The game report form: the two players, how many rounds were played, and what the form edits. */
data class ReportGameState(
    val opponent: PlayerDto,
    val you: PlayerDto,
    val roundCount: Int,
    val selectedReportGameReason: MutableState<ReportGameReason?>,
    val messageFieldViewState: MutableState<TextFieldViewState>,
    val submitLoading: MutableState<Boolean>,
)
