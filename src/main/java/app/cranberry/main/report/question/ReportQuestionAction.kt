/*
 * Lists every event the report-question screen can send to its handler: first load, reload with a
 * silent flag, picking a reason, editing the message, submitting and closing.
 */
package app.cranberry.main.report.question

sealed interface ReportQuestionAction {

    data object Init : ReportQuestionAction

    data class Reload(
        val silent: Boolean,
    ) : ReportQuestionAction

    data class ReportedReasonSelected(
        val selected: ReportQuestionReason,
    ) : ReportQuestionAction

    data class MessageChanged(
        val newMessage: String,
    ) : ReportQuestionAction

    data object Submit : ReportQuestionAction

    data object Close : ReportQuestionAction
}
