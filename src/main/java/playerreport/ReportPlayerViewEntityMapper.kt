/*
 * Assembles the player report form from states the caller already holds; the entity keeps the same
 * MutableState objects, so writes through it reach the caller.
 */
package playerreport

import androidx.compose.runtime.MutableState
import app.cranberry.data.dto.PlayerDto
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.main.report.player.ReportPlayerReason
import app.cranberry.main.report.player.ReportPlayerViewAction

/** Builds the player report form around the view model's own states. */
class ReportPlayerViewEntityMapper {
    /**
     * Takes player fourth but passes it first, matching the entity's order.
     */
    fun map(
        reason: MutableState<ReportPlayerReason?>,
        message: MutableState<TextFieldViewState>,
        loading: MutableState<Boolean>,
        player: PlayerDto,
        dispatch: (ReportPlayerViewAction) -> Unit,
    ) = ReportPlayerViewEntity(player, reason, message, loading, dispatch)
}
