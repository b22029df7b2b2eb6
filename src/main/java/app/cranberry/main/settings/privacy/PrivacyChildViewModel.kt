/*
 * Drives the privacy settings screen. start stores the callbacks and scope, then on Opened params
 * loads content whose view entity gets two Compose states: analytics and activity status. The
 * profile load sets activity status from the server's privacy prefs and analytics from the local
 * preference. dispatch either navigates through rootActions or changes a toggle. Analytics writes
 * the local preference, while activity status updates at once and reverts when the server call
 * fails. start must run before dispatch, because the scope and callbacks are lateinit.
 */
package app.cranberry.main.settings.privacy

import androidx.compose.runtime.mutableStateOf

import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.network.Result
import app.cranberry.core.text.StringsProvider
import app.cranberry.data.dto.PlayerDto
import app.cranberry.data.dto.ShowActivityStatus
import app.cranberry.main.common.ToggleState
import app.cranberry.main.settings.Destination
import app.cranberry.main.settings.RootAction
import app.cranberry.main.settings.RootEvent
import app.cranberry.main.settings.SettingsParams
import app.cranberry.main.settings.api.SettingsRepository

import com.google.firebase.crashlytics.FirebaseCrashlytics

import entity.PrivacyViewEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import preferences.PreferencesRepository

class PrivacyChildViewModel(
    private val preferencesRepository: PreferencesRepository,
    private val settingsRepository: SettingsRepository,
    private val stringsProvider: StringsProvider,
) {
    /**
     * State goes from Initial to Ready on the first start, then to Content once loadContent runs.
     */
    private val _storeFlow = MutableStoreFlow<PrivacyState, PrivacyEvent>(PrivacyState.Initial)
    val storeFlow: StoreFlow<PrivacyState, PrivacyEvent>
        get() = _storeFlow.asStoreFlow()

    private lateinit var coroutineScope: CoroutineScope
    lateinit var rootActions: (RootAction) -> Unit
    lateinit var rootEvents: (RootEvent) -> Unit

    private lateinit var _viewEntity: PrivacyViewEntity
    /**
     * Analytics starts ON and stays there until the server profile load answers, when the stored
     * preference is read, whether the load succeeds or fails.
     */
    private val analyticsState = mutableStateOf(ToggleState.ON)
    /**
     * Stays LOADING until the profile request answers; both branches of loadContent replace it
     * with ON or OFF.
     */
    private val activityStatusState = mutableStateOf(ToggleState.LOADING)

    suspend fun start(
        rootActions: (RootAction) -> Unit,
        rootEvents: (RootEvent) -> Unit,
        coroutineScope: CoroutineScope,
        params: SettingsParams
    ) {
        this.rootActions = rootActions
        this.rootEvents = rootEvents
        this.coroutineScope = coroutineScope
        // Only Initial is promoted, so a repeated start leaves Ready or Content unchanged.
        if (_storeFlow.currentState is PrivacyState.Initial) {
            _storeFlow._state.value = PrivacyState.Ready
        }

        // Content loads only for Opened params; for any other params the state is left as it was
        // after the check above.
        if (params is SettingsParams.Opened) {
            loadContent()
        }
    }

    fun dispatch(action: PrivacyAction) {
        // Every action runs in the scope passed to start; calling dispatch before start throws,
        // because coroutineScope is lateinit.
        coroutineScope.launch {
            when (action) {
                PrivacyAction.Dismiss -> rootActions(RootAction.Navigate(Destination.Back))
                is PrivacyAction.ToggleField -> handleToggle(action.type, action.newValue)
                is PrivacyAction.ChangeField -> rootActions(
                    RootAction.Navigate(
                        Destination.Edit(
                            Destination.Privacy,
                            action.type,
                            action.title
                        )
                    )
                )

                is PrivacyAction.OpenLink -> rootActions(RootAction.OpenUrl(action.url))
            }
        }
    }

    private fun loadContent() {
        // Passes the MutableState objects themselves, so later writes in this class change values
        // the entity was given without building a new Content.
        _viewEntity = PrivacyViewEntity(analyticsState, activityStatusState)
        _storeFlow._state.value = with(_storeFlow._state.value) {
            PrivacyState.Content(viewEntity = _viewEntity)
        }
        coroutineScope.launch {
            when (val response = settingsRepository.getMe()) {
                is Result.Failure -> {
                    // On a failed profile load the toggle falls back to ON, and analytics shows
                    // the stored preference.
                    activityStatusState.value = ToggleState.ON
                    analyticsState.value =
                        if (preferencesRepository.isAnalyticsPrefEnabled) ToggleState.ON else ToggleState.OFF
                    FirebaseCrashlytics.getInstance().recordException(response.exception)
                }
                is Result.Success -> applyPlayerDto(response.value)
            }
        }
    }

    private fun applyPlayerDto(playerDto: PlayerDto) {
        // Analytics is never read from the server profile; it always mirrors the local preference.
        analyticsState.value = if (preferencesRepository.isAnalyticsPrefEnabled) {
            ToggleState.ON
        } else {
            ToggleState.OFF
        }
        // Null privacyPrefs, or any value other than EVERYONE, shows OFF.
        activityStatusState.value =
            if (playerDto.privacyPrefs?.showActivityStatus == ShowActivityStatus.EVERYONE) ToggleState.ON
            else ToggleState.OFF
    }

    private fun handleToggle(type: PrivacyField, newValue: ToggleState) {
        when (type) {
            PrivacyField.ANALYTICS -> {
                // Reads the preference back after writing, so the toggle shows what was stored
                // rather than newValue itself.
                preferencesRepository.setAnalyticsPref(newValue == ToggleState.ON)
                analyticsState.value =
                    if (preferencesRepository.isAnalyticsPrefEnabled) ToggleState.ON
                    else ToggleState.OFF
            }
            PrivacyField.ACTIVITY_STATUS -> updateActivityStatus(newValue)
        }
    }

    private fun updateActivityStatus(newValue: ToggleState) {
        // Shown immediately; restored to the previous value if the request fails
        val previousValue = activityStatusState.value
        activityStatusState.value = newValue
        // The nested launch lets handleToggle return before the server answers.
        coroutineScope.launch {
            // ON maps to EVERYONE; OFF and any other state, such as LOADING, map to NONE.
            val showActivityStatus = if (newValue == ToggleState.ON) {
                ShowActivityStatus.EVERYONE
            } else {
                ShowActivityStatus.NONE
            }
            when (val response = settingsRepository.setPrivacyPrefs(
                showActivityStatus = showActivityStatus
            )) {
                is Result.Failure -> {
                    activityStatusState.value = previousValue
                    FirebaseCrashlytics.getInstance().recordException(response.exception)
                }
                is Result.Success -> {
                    activityStatusState.value = newValue
                }
            }
        }
    }
}
