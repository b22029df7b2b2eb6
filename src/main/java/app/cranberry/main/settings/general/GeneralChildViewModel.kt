/*
 * Drives the general settings screen. start stores the root callbacks and coroutine scope, moves
 * the state from initial to loading, and on a Load request builds the view entity from
 * preferences, build info and network environment, then publishes it as Content. dispatch runs
 * each action in that scope. Navigation-style actions go to the root callback. Sound and haptics
 * toggles write the preference, re-read both flags and republish Content. start must run before
 * dispatch, because the callbacks and the scope are lateinit.
 */
package app.cranberry.main.settings.general

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.cranberry.core.app.ForApplication
import app.cranberry.core.app_config.AppConfig
import app.cranberry.core.app_config.NetworkEnvironment
import app.cranberry.core.build_config.QuizAppBuildConfigProvider
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.text.StringsProvider
import app.cranberry.main.settings.Destination
import app.cranberry.main.settings.RootAction
import app.cranberry.main.settings.RootEvent
import app.cranberry.main.settings.SettingsParams
import app.cranberry.navigation.core.destinations.InAppReviewNavigationDestination
import image.ImageProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import preferences.PreferencesRepository
import tracking.SettingsTapHandler
import viewentity.GeneralSettingsState

class GeneralChildViewModel(
    @ForApplication private val appConfig: AppConfig,
    private val appBuildConfigProvider: QuizAppBuildConfigProvider,
    private val preferencesRepository: PreferencesRepository,
    private val imageProvider: ImageProvider,
    private val stringsProvider: StringsProvider,
    val tracking: SettingsTapHandler,
) {

    /**
     * Read-only view of stateFlow for the screen; the getter wraps the same mutable flow on every
     * access.
     */
    val state: StoreFlow<GeneralState, Any>
        get() = stateFlow.asStoreFlow()

    private val stateFlow: MutableStoreFlow<GeneralState, Any> =
        MutableStoreFlow(initialState = GeneralState.InitialState)

    /**
     * Assigned by start; if any of these lateinit fields is read before start, an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var rootActions: (RootAction) -> Unit
    lateinit var rootEvents: (RootEvent) -> Unit
    private lateinit var coroutineScope: CoroutineScope

    /**
     * Assigned only in refreshViewEntity, so a toggle needs an earlier start with Load params
     * before updateToggle can copy it.
     */
    private lateinit var _viewEntity: GeneralSettingsState
    private var imageUri: Uri? by mutableStateOf(null)

    private suspend fun loadSettings() {
        refreshViewEntity()
    }

    /**
     * Rebuilds the whole entity from current preference and build values; tutorialIndex is always
     * false here.
     */
    private fun refreshViewEntity() {
        _viewEntity = GeneralSettingsState(
            tutorialIndex = false,
            isSfx = preferencesRepository.soundEffectsPref,
            isHaptics = preferencesRepository.hapticsPref,
            version = appBuildConfigProvider.getAppVersionName(),
            build = appBuildConfigProvider.getAppVersionCode(),
            env = appConfig.networkEnvironment.name,
        )
        // Content replaces whatever state was there, including the Loading set by start.
        stateFlow._state.apply { value = GeneralState.Content(_viewEntity) }
    }

    /**
     * Both flags come from the repository after the write, not from newValue. Example: setting
     * HAPTICS to false while sound is on yields isSfx true and isHaptics false.
     */
    private fun updateToggle(type: GeneralField, newValue: Boolean) {
        when (type) {
            GeneralField.SOUND_EFFECTS -> {
                preferencesRepository.setSoundEffectsPref(newValue)
            }

            GeneralField.HAPTICS -> {
                preferencesRepository.setHapticsPref(newValue)
            }
        }
        _viewEntity =
            _viewEntity.copy(
                isSfx = preferencesRepository.soundEffectsPref,
                isHaptics = preferencesRepository.hapticsPref,
            )
        stateFlow._state.apply { value = GeneralState.Content(_viewEntity) }
    }

    /**
     * Runs inside the scope given to start, so the action executes in a launched coroutine; the
     * when covers every GeneralAction.
     */
    fun dispatch(action: GeneralAction) {
        coroutineScope.launch {
            when (action) {
                GeneralAction.Back -> rootActions(RootAction.Back)
                is GeneralAction.ToggleField -> updateToggle(action.type, action.newValue)
                is GeneralAction.OpenPremium -> rootActions(RootAction.Navigate(Destination.Premium))
                is GeneralAction.OpenAppIcon -> rootActions(
                    RootAction.Navigate(Destination.AppIcon(Destination.Back))
                )
                is GeneralAction.OpenNotifications -> rootActions(RootAction.Navigate(Destination.Notifications))
                is GeneralAction.OpenAccount -> rootActions(RootAction.Navigate(Destination.Account))
                is GeneralAction.OpenLink -> rootActions(RootAction.OpenUrl(action.url))
                is GeneralAction.OpenPlayStore -> {
                    // The dev environment shows the in-app review screen instead of the store page
                    if (appConfig.networkEnvironment == NetworkEnvironment.DEV) {
                        rootActions(RootAction.ShowInAppReview(InAppReviewNavigationDestination(false)))
                    } else {
                        rootActions(RootAction.OpenPlayStore)
                    }
                }
                is GeneralAction.OpenPrivacy -> {
                    // Privacy navigates to the privacy destination without passing a URL.
                    rootActions(RootAction.Navigate(Destination.Privacy))
                }
                is GeneralAction.OpenDevPanel -> {
                    rootActions(RootAction.OpenDevPanel)
                }
            }
        }
    }

    /**
     * Call before dispatch; with Load params it returns only after Content has been published.
     */
    suspend fun start(
        rootActions: (RootAction) -> Unit,
        rootEvents: (RootEvent) -> Unit,
        coroutineScope: CoroutineScope,
        params: SettingsParams,
    ) {
        this.rootActions = rootActions
        this.rootEvents = rootEvents
        this.coroutineScope = coroutineScope
        // Only the first start shows Loading; a repeat start keeps Content visible while settings
        // reload.
        if (stateFlow.currentState is GeneralState.InitialState) {
            stateFlow._state.apply { value = GeneralState.LoadingState }
        }
        // Any params other than Load leave the state as set above, so no Content is published.
        when (params) {
            is SettingsParams.Load -> {
                loadSettings()
            }
            else -> {}
        }
    }

}
