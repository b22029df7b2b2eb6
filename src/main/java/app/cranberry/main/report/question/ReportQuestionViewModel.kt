/*
 * Drives the question report screen from a question handed in at creation rather than fetched:
 * show builds the form through reasonsProvider, or an error whose only action is Close when the
 * question is null. reason starts at the first ReportQuestionReason, so this view model never
 * holds a null reason. submit sends a QUESTION report under the question's id and emits
 * DismissEffect after a crouton, whatever the answer. All effects reach the fragment through
 * store's event.
 */
package app.cranberry.main.report.question

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cranberry.core.crossfeature.CrossFeatureEventBus
import app.cranberry.core.flow.EventWrapper
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.network.Result
import app.cranberry.core.network.errors.UserFacingErrorType
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import app.cranberry.core.text.StringsProvider
import app.cranberry.data.parcelable.QuestionParcelable
import app.cranberry.design.R
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.main.report.api.ReportRepository
import app.report.ReportAnalytics
import crouton.CroutonHost
import crouton.CroutonMessage
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import errorview.toUserFacingErrorViewEntity
import kotlinx.coroutines.launch
import report.ReportDetails
import reportquestionreasons.ReportQuestionReasonsProvider
import repository.AppRepository

/** Reporting a question of a round: a reason (the first one to begin with) and a message. */
class ReportQuestionViewModel @AssistedInject constructor(
    @Assisted private val question: QuestionParcelable?,
    appRepository: AppRepository,
    private val reportRepository: ReportRepository,
    private val reasonsProvider: ReportQuestionReasonsProvider,
    crossFeatureEventBus: CrossFeatureEventBus,
    private val stringsProvider: StringsProvider,
    private val globalCrouton: CroutonHost,
    val tracking: ReportAnalytics,
) : ViewModel() {

    /**
     * Assisted factory: the caller passes the possibly null question, and the graph supplies every
     * other constructor argument.
     */
    @AssistedFactory
    interface Factory {
        fun create(question: QuestionParcelable?): ReportQuestionViewModel
    }

    /**
     * Starts in InitialState, which the fragment draws as nothing until Init moves it on.
     */
    private val store = MutableStoreFlow<ReportQuestionState, ReportQuestionEffect>(ReportQuestionState.InitialState)
    val state: StoreFlow<ReportQuestionState, ReportQuestionEffect> get() = store.asStoreFlow()

    /**
     * With the entries as declared, the first reason is WRONG_ANSWER, so a report sent without any
     * pick carries wrong_answer.
     */
    private val reason = mutableStateOf(ReportQuestionReason.entries.first())
    private val message = mutableStateOf<TextFieldViewState>(TextFieldViewState.Blank)
    private val loading = mutableStateOf(false)

    fun dispatch(action: ReportQuestionAction) {
        when (action) {
            // Init and Reload act alike and only when no form is showing: from InitialState or
            // Error show runs again, while Content is left as it is so the picked reason and typed
            // message stay.
            ReportQuestionAction.Init, is ReportQuestionAction.Reload -> if (store.currentState !is ReportQuestionState.Content) show()
            is ReportQuestionAction.ReportedReasonSelected -> reason.value = action.selected
            is ReportQuestionAction.MessageChanged ->
                message.value = if (action.newMessage.isNotEmpty()) TextFieldViewState.Text(action.newMessage) else TextFieldViewState.Empty
            ReportQuestionAction.Submit -> submit()
            // Close skips any pending submit and dismisses at once.
            ReportQuestionAction.Close -> store._event.value = EventWrapper(ReportQuestionEffect.DismissEffect, false)
        }
    }

    /** A question that did not come with the screen cannot be reported: the error offers only the way back. */
    private fun show() {
        // The form is built from the same reason, message and loading states submit reads, so what
        // the form shows is what gets sent.
        store.set(
            question?.let { ReportQuestionState.Content(reasonsProvider.createState(it, reason, message, loading)) }
                ?: ReportQuestionState.Error(UserFacingErrorType.Generic.toUserFacingErrorViewEntity { dispatch(ReportQuestionAction.Close) }),
        )
    }

    private fun submit() {
        // Without a question there is nothing to send, so Submit then does nothing: no spinner and
        // no dismiss.
        val question = question ?: return
        // Set before launching so the send button shows its spinner at once.
        loading.value = true
        viewModelScope.launch {
            val details = ReportDetails.format(reason.value.apiValue, message.value)
            // QUESTION is the report type and the question's id the reported item; details carries
            // the reason's apiValue and the message.
            when (val result = reportRepository.report("QUESTION", question.id, details)) {
                is Result.Failure -> globalCrouton.show(CroutonMessage.error(result.exception.mapToUserFacingErrorType()))
                is Result.Success -> globalCrouton.show(
                    CroutonMessage.info(
                        title = stringsProvider.getString(R.string.app_report_success_alert_title),
                        subtitle = stringsProvider.getString(R.string.app_report_success_alert_content),
                    ),
                )
            }
            loading.value = false
            // Dismisses after a failure as well as after a success; the outcome is shown only
            // through globalCrouton.
            store._event.value = EventWrapper(ReportQuestionEffect.DismissEffect, false)
        }
    }
}
