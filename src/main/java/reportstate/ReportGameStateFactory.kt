/*
 * Assembles a ReportGameState from a GameDto, storing the caller's Compose MutableState holders as
 * given so the state shares them with the caller.
 */
package reportstate

import app.cranberry.data.dto.GameDto
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.main.report.game.ReportGameAction
import app.cranberry.main.report.game.ReportGameReason
import reportgame.ReportGameState
import androidx.compose.runtime.MutableState

class ReportGameStateFactory {

    /**
     * Takes the first player as opponent and the second as you, so a GameDto with fewer than two
     * players throws here; roundCount is simply rounds.size.
     */
    fun createState(
        selectedReportGameReasonState: MutableState<ReportGameReason?>,
        messageFieldViewState: MutableState<TextFieldViewState>,
        submitLoadingState: MutableState<Boolean>,
        entity: GameDto,
        dispatch: (ReportGameAction) -> Unit,
    ): ReportGameState = ReportGameState(
        opponent = entity.players.first(),
        you = entity.players[1],
        roundCount = entity.rounds.size,
        selectedReportGameReason = selectedReportGameReasonState,
        messageFieldViewState = messageFieldViewState,
        submitLoading = submitLoadingState,
    )
}
