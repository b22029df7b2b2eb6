/*
 * Wraps a question and three Compose states in a ReportQuestionViewEntity; the class keeps no
 * fields, so one instance serves any number of calls.
 */
package reportquestionreasons

import androidx.compose.runtime.MutableState
import app.cranberry.data.parcelable.QuestionParcelable
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.main.report.question.ReportQuestionReason
import app.report.ReportQuestionViewEntity

/** Builds the question report's form around the view model's own states. */
class ReportQuestionReasonsProvider {
    /**
     * Hands on the very MutableState objects it is given, in the order question, reason, message,
     * loading.
     */
    fun createState(
        question: QuestionParcelable,
        reason: MutableState<ReportQuestionReason>,
        message: MutableState<TextFieldViewState>,
        loading: MutableState<Boolean>,
    ) = ReportQuestionViewEntity(question, reason, message, loading)
}
