package app.cranberry.main.report.player

import app.cranberry.core.model.ErrorViewEntity
import playerreport.ReportPlayerViewEntity

/** The player report screen: before loading, loading the player, the form, or the error. */
sealed interface ReportPlayerViewState {
    /**
     * Initial is the state before Init. The fragment draws it the same as Loading.
     */
    object Initial : ReportPlayerViewState
    object Loading : ReportPlayerViewState
    data class Content(val viewEntity: ReportPlayerViewEntity) : ReportPlayerViewState
    data class Error(val viewEntity: ErrorViewEntity) : ReportPlayerViewState
}
