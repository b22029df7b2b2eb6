/*
 * Drives the player report screen: it loads the reported player once, exposes Loading, Content or
 * Error state through a store flow, and posts the report. Every UI input arrives through dispatch,
 * which routes it to a private handler inside a coroutine. The chosen reason, message text and
 * loading flag live in Compose state holders that go to the view entity mapper and are read again
 * on submit. Both submit outcomes show a global crouton and then emit a Finished event.
 */
package app.cranberry.main.report.player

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
import app.cranberry.data.dto.PlayerDto
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.main.report.api.ReportRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import crouton.CroutonHost
import crouton.CroutonMessage
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import errorview.toUserFacingErrorViewEntity
import kotlinx.coroutines.launch
import playerreport.ReportPlayerViewEntityMapper
import playerreport.ReportPlayerAnalytics
import playerreport.ReportPlayerViewEntity
import report.ReportDetails
import repository.AppRepository

class ReportPlayerViewModel @AssistedInject constructor(
    @Assisted private val playerId: String,
    private val appRepository: AppRepository,
    private val reportRepository: ReportRepository,
    private val viewEntityMapper: ReportPlayerViewEntityMapper,
    private val crossFeatureEventBus: CrossFeatureEventBus,
    private val stringsProvider: StringsProvider,
    private val globalCrouton: CroutonHost,
    val tracking: ReportPlayerAnalytics,
) : ViewModel() {

    /**
     * Lets callers supply the player id at creation time while the other constructor dependencies
     * come from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(playerId: String): ReportPlayerViewModel
    }

    /**
     * Holds both the lasting screen state, starting at Initial, and one-off events; the rest of
     * the class writes its _state and _event directly.
     */
    private val state = MutableStoreFlow<ReportPlayerViewState, ReportPlayerViewEvent>(ReportPlayerViewState.Initial)
    private lateinit var _viewEntity: ReportPlayerViewEntity

    /**
     * Form values are kept as Compose state holders; the holders themselves go to the mapper, and
     * submitReport reads their current values. Reason stays null until one is selected.
     */
    private val reason = mutableStateOf<ReportPlayerReason?>(null)
    private var message = mutableStateOf<TextFieldViewState>(TextFieldViewState.Blank)
    private var loading = mutableStateOf(false)

    val stateFlow: StoreFlow<ReportPlayerViewState, ReportPlayerViewEvent>
        get() = state.asStoreFlow()

    /**
     * Starts the first load only from Initial; Loading, Content and Error leave the state alone,
     * so a repeated Init does not fetch the player again.
     */
    private fun resetIfInitial() {
        when (state._state.value) {
            ReportPlayerViewState.Initial -> {
                state._state.value = ReportPlayerViewState.Loading
                loadContent()
            }
            is ReportPlayerViewState.Content -> {}
            is ReportPlayerViewState.Error -> {}
            ReportPlayerViewState.Loading -> {}
        }
    }

    private fun loadContent() {
        viewModelScope.launch {
            // A failure becomes an Error state and is also recorded in Crashlytics; a success
            // builds Content from the returned player.
            when (val result = reportRepository.getPlayer(playerId)) {
                is Result.Failure -> {
                    showErrorState(result.exception.mapToUserFacingErrorType())
                    FirebaseCrashlytics.getInstance().recordException(result.exception)
                }
                is Result.Success -> showPlayer(result.value)
            }
        }
    }

    private fun showErrorState(userFacingError: UserFacingErrorType) {
        state._state.value = ReportPlayerViewState.Error(
            viewEntity = userFacingError.toUserFacingErrorViewEntity {
                // The retry callback uses a non-silent reload, so pressing retry swaps the error
                // for the Loading state before fetching.
                dispatch(ReportPlayerViewAction.Reload(silent = false))
            },
        )
    }

    private fun updateMessageText(text: String) {
        // Clearing the field gives Empty rather than the initial Blank, so an edited-then-cleared
        // message differs from an untouched one; for example "" becomes Empty and "hi" becomes
        // Text("hi").
        message.value = if (text.isNotEmpty())
            TextFieldViewState.Text(text)
        else
            TextFieldViewState.Empty
    }

    private fun showPlayer(player: PlayerDto) {
        // Passes the holders and dispatch itself; later form actions only update the holders and
        // never rebuild Content.
        _viewEntity = viewEntityMapper.map(
            reason = reason,
            message = message,
            loading = loading,
            player = player,
            dispatch = ::dispatch,
        )

        state._state.value = ReportPlayerViewState.Content(
            viewEntity = _viewEntity,
        )
    }

    private fun reloadContent(silent: Boolean) {
        // A silent reload keeps the current Content or Error on screen while fetching; a
        // non-silent one shows Loading first.
        if (!silent) {
            state._state.value = ReportPlayerViewState.Loading
        }

        loadContent()
    }

    private fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    private fun submitReport() {
        // Raised before the coroutine starts and lowered in both branches before the crouton
        // appears.
        setLoading(true)
        viewModelScope.launch {
            val report = ReportDetails.format(
                reason = reason.value?.apiValue,
                message = message.value
            )

            when (val result = reportRepository.report("PLAYER", playerId, report)) {
                is Result.Failure -> {
                    setLoading(false)
                    globalCrouton.show(
                        CroutonMessage.error(result.exception.mapToUserFacingErrorType()),
                    )

                    // A failed submission still emits Finished, so the screen closes after the
                    // error crouton just as it does after success.
                    state._event.value = EventWrapper(
                        ReportPlayerViewEvent.Finished,
                        false,
                    )
                    FirebaseCrashlytics.getInstance().recordException(result.exception)
                }
                is Result.Success -> {
                    setLoading(false)
                    globalCrouton.show(
                        CroutonMessage.info(
                            title = stringsProvider.getString(app.cranberry.design.R.string.app_report_success_alert_title),
                            subtitle = stringsProvider.getString(app.cranberry.design.R.string.app_report_success_alert_content),
                        ),
                    )

                    state._event.value = EventWrapper(
                        ReportPlayerViewEvent.Finished,
                        false,
                    )
                }
            }
        }
    }

    fun dispatch(action: ReportPlayerViewAction) {
        // Every action is handled in its own coroutine on viewModelScope, so nothing runs once the
        // ViewModel has been cleared.
        viewModelScope.launch {
            when (action) {
                is ReportPlayerViewAction.Init -> resetIfInitial()
                // Close finishes the screen without sending anything, even when a reason or
                // message has already been entered.
                ReportPlayerViewAction.Close -> {
                    state._event.value = EventWrapper(
                        ReportPlayerViewEvent.Finished,
                        false,
                    )
                }
                is ReportPlayerViewAction.Reload -> reloadContent(silent = action.silent)
                is ReportPlayerViewAction.ReportedReasonSelected -> reason.value = action.selected
                is ReportPlayerViewAction.MessageChanged -> updateMessageText(action.newMessage)
                ReportPlayerViewAction.Submit -> submitReport()
            }
        }
    }
}
