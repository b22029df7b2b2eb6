/*
 * Drives the game report screen: dispatch takes every screen action, load fetches the game by
 * gameId and puts either the form or an error into store, and submit sends the reason and message
 * as a GAME report. The reason, message and loading Compose states live here and are handed to
 * stateFactory, so the form built for Content reads and writes the same objects submit sends from.
 * Both Close and the end of submit emit the close signal through store's event.
 */
package app.cranberry.main.report.game

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cranberry.core.crossfeature.CrossFeatureEventBus
import app.cranberry.core.flow.EventWrapper
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.network.Result
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import app.cranberry.core.text.StringsProvider
import app.cranberry.design.R
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.main.report.api.ReportRepository
import crouton.CroutonHost
import crouton.CroutonMessage
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import errorview.toUserFacingErrorViewEntity
import kotlinx.coroutines.launch
import report.ReportDetails
import report.ReportGameScreenTracker
import reportstate.ReportGameStateFactory
import repository.AppRepository

/** Reporting a game: the game from the server, a reason and a message, sent as a GAME report. */
class ReportGameViewModel @AssistedInject constructor(
    @Assisted private val gameId: String,
    appRepository: AppRepository,
    private val reportRepository: ReportRepository,
    private val stateFactory: ReportGameStateFactory,
    crossFeatureEventBus: CrossFeatureEventBus,
    private val stringsProvider: StringsProvider,
    private val globalCrouton: CroutonHost,
    val tracking: ReportGameScreenTracker,
) : ViewModel() {

    /**
     * Assisted factory: the caller passes gameId to create, and every other constructor argument
     * comes from the dependency graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(gameId: String): ReportGameViewModel
    }

    /**
     * Starts in Loading, so the screen shows loading until the first fetch answers; the Unit event
     * type carries only the close signal that finish sets.
     */
    private val store = MutableStoreFlow<ReportGameViewState, Unit>(ReportGameViewState.Loading)
    val state: StoreFlow<ReportGameViewState, Unit> get() = store.asStoreFlow()

    /**
     * Null until a reason is picked; submit passes reason.value?.apiValue, which is null in that
     * case, to ReportDetails.format.
     */
    private val reason = mutableStateOf<ReportGameReason?>(null)
    /**
     * Blank before any typing, while MessageChanged turns an emptied field into Empty, so the
     * state tells a field never typed in from one that was cleared.
     */
    private val message = mutableStateOf<TextFieldViewState>(TextFieldViewState.Blank)
    private val loading = mutableStateOf(false)
    /**
     * Set by load rather than by Init, so any Init after the first fetch has started does nothing;
     * Reload does not check it.
     */
    private var started = false

    fun dispatch(action: ReportGameAction) {
        when (action) {
            ReportGameAction.Init -> if (!started) load()
            is ReportGameAction.Reload -> {
                // A silent reload keeps the form or error on screen while the game is fetched
                // again; the error view's retry sends Reload(false), which shows Loading first.
                if (!action.silent) store.set(ReportGameViewState.Loading)
                load()
            }
            is ReportGameAction.ReportedReasonSelected -> reason.value = action.selected
            is ReportGameAction.MessageChanged ->
                message.value = if (action.newMessage.isNotEmpty()) TextFieldViewState.Text(action.newMessage) else TextFieldViewState.Empty
            ReportGameAction.Submit -> submit()
            ReportGameAction.Close -> finish()
        }
    }

    private fun load() {
        started = true
        // Each call launches its own fetch and none cancels an earlier one, so the result that
        // arrives last sets the state.
        viewModelScope.launch {
            store.set(
                when (val result = reportRepository.getGame(gameId)) {
                    is Result.Success -> ReportGameViewState.Content(
                        stateFactory.createState(reason, message, loading, result.value, ::dispatch),
                    )
                    is Result.Failure -> ReportGameViewState.Error(
                        result.exception.mapToUserFacingErrorType().toUserFacingErrorViewEntity { dispatch(ReportGameAction.Reload(false)) },
                    )
                },
            )
        }
    }

    /** Like the player report: the screen closes after the answer, whichever it is. */
    private fun submit() {
        // Set before launching so the send button shows its spinner at once; it is cleared only
        // after the answer arrives.
        loading.value = true
        viewModelScope.launch {
            val details = ReportDetails.format(reason.value?.apiValue, message.value)
            // GAME is the report type, gameId the reported item and details the formatted reason
            // and message.
            when (val result = reportRepository.report("GAME", gameId, details)) {
                is Result.Failure -> globalCrouton.show(CroutonMessage.error(result.exception.mapToUserFacingErrorType()))
                is Result.Success -> globalCrouton.show(
                    CroutonMessage.info(
                        title = stringsProvider.getString(R.string.app_report_success_alert_title),
                        subtitle = stringsProvider.getString(R.string.app_report_success_alert_content),
                    ),
                )
            }
            loading.value = false
            // Closes after a failure as well as after a success; the outcome is shown only through
            // globalCrouton.
            finish()
        }
    }

    private fun finish() {
        store._event.value = EventWrapper(Unit, false)
    }
}
