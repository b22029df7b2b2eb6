/*
 * Lists the inputs the player report screen sends to its view model: starting up, closing,
 * reloading, picking a reason, editing the message and submitting.
 */
package app.cranberry.main.report.player

sealed interface ReportPlayerViewAction {
    data object Init : ReportPlayerViewAction
    data object Close : ReportPlayerViewAction
    data class Reload(val silent: Boolean) : ReportPlayerViewAction
    data class ReportedReasonSelected(val selected: ReportPlayerReason) : ReportPlayerViewAction
    data class MessageChanged(val newMessage: String) : ReportPlayerViewAction
    data object Submit : ReportPlayerViewAction
}
