/*
 * Holds the question being reported, plus Compose mutable state for the chosen reason, the message
 * field and the submit-loading flag, so the UI can update each of these.
 */
package app.report

import app.cranberry.data.parcelable.QuestionParcelable
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.main.report.question.ReportQuestionReason
import androidx.compose.runtime.MutableState

data class ReportQuestionViewEntity(
    val question: QuestionParcelable,
    val selectedReportQuestionReasonState: MutableState<ReportQuestionReason>,
    val messageFieldViewState: MutableState<TextFieldViewState>,
    val submitLoadingState: MutableState<Boolean>
)
