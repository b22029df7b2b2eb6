/*
 * Holds the dev panel's state machine: dispatch runs each action in viewModelScope, moving the
 * state from NotStarted to Lock on Init, then to Content once the pass code matches. Content
 * carries a view entity that shares networkEnvironmentState, so an environment chosen in the UI is
 * what applyChanges writes to appConfig. Finish and toast events are set on the store's event
 * value.
 */
package app.cranberry.dev_panel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cranberry.core.app.ForApplication
import app.cranberry.core.app_config.AppConfig
import app.cranberry.core.app_config.NetworkEnvironment
import app.cranberry.core.flow.EventWrapper
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.network.session.SessionManager
import app.cranberry.navigation.core.NavigationDestination
import app.devpanel.DevPanelViewEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.cranberry.prefs.AppRepository

class DevPanelViewModel (
    @ForApplication private val appConfig: AppConfig,
    private val appRepository: AppRepository,
    private val sessionManager: SessionManager,
) : ViewModel() {

    private val navigationChannel = MutableLiveData<NavigationDestination>()
    val navigationDestinations: LiveData<NavigationDestination> = navigationChannel

    private val store = MutableStoreFlow<DevPanelViewState, DevPanelEvent>(DevPanelViewState.NotStarted)
    val storeFlow: StoreFlow<DevPanelViewState, DevPanelEvent>
        get() = store.asStoreFlow()

    private var passCode = ""
    private lateinit var viewEntity: DevPanelViewEntity

    /**
     * Captured once at construction, so applyChanges compares the selection with this starting
     * value, not with the last applied one.
     */
    private val networkEnvironment: NetworkEnvironment = appConfig.networkEnvironment
    private var networkEnvironmentState: MutableState<NetworkEnvironment> = mutableStateOf(networkEnvironment)

    fun dispatch(action: DevPanelAction) {
        viewModelScope.launch {
            when (action) {
                is DevPanelAction.Init -> showLockScreen()
                is DevPanelAction.Close -> store._event.value = EventWrapper(DevPanelEvent.Finish, false)
                is DevPanelAction.PassCodeInput -> checkPassCode(action.value)
                is DevPanelAction.ApplyChanges -> applyChanges()
            }
        }
    }

    /**
     * Writes the selected environment even when it is unchanged. For example, if the panel started
     * on A and B is selected, the result is setNetworkEnv(B) plus the restart toast; if A is
     * selected again, no toast appears.
     */
    private fun applyChanges() {
        appConfig.setNetworkEnv(networkEnvironmentState.value)

        if(networkEnvironment != networkEnvironmentState.value) {
            store._event.value = EventWrapper(DevPanelEvent.ShowToast("Environment change need the app to be restarted!"), false)
        }

        // Finish comes 500 ms later in its own coroutine, so applyChanges returns at once and any
        // toast event is set before it.
        viewModelScope.launch {
            delay(500)
            store._event.value = EventWrapper(DevPanelEvent.Finish, false)
        }
    }

    private fun showLockScreen() {
        store._state.value = DevPanelViewState.Lock
    }

    private fun showContent() {
        // updatedEnvironment gets the same MutableState object, so edits made through the entity
        // change what applyChanges reads.
        viewEntity = DevPanelViewEntity(
            currentEnvironment = networkEnvironment,
            updatedEnvironment = networkEnvironmentState,
            appRepositoryValues = appRepository.allValues,
            sessionManagerValues = sessionManager.allValues,
        )

        store._state.value = DevPanelViewState.Content(viewEntity)
    }

    private fun checkPassCode(value: String) {
        // Input is appended and only the last four digits are kept, so digits sent one at a time
        // build up the code and a wrong one is pushed out. Content appears once they match.
        passCode = (passCode + value).takeLast(4)

        if(passCode == "4562") {
            showContent()
        }
    }
}
