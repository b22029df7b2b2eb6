package app.cranberry.main.report.game

import app.cranberry.core.model.ErrorViewEntity
import reportgame.ReportGameState

/** What the game report screen sends to ReportGameViewModel.dispatch; Init comes first. */
sealed interface ReportGameAction {
    data object Init : ReportGameAction
    data object Close : ReportGameAction
    /**
     * silent keeps the current screen while reloading. false shows Loading first.
     */
    data class Reload(val silent: Boolean) : ReportGameAction
    data class ReportedReasonSelected(val selected: ReportGameReason) : ReportGameAction
    /**
     * An empty message turns the field to Empty, not back to Blank.
     */
    data class MessageChanged(val newMessage: String) : ReportGameAction
    data object Submit : ReportGameAction
}

/** The game report screen: loading the game, the form, or the error. */
sealed interface ReportGameViewState {
    object Loading : ReportGameViewState
    data class Content(val state: ReportGameState) : ReportGameViewState
    data class Error(val viewEntity: ErrorViewEntity) : ReportGameViewState
}
