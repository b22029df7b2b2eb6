package app.devpanel

import app.cranberry.core.app_config.NetworkEnvironment
import uistate.MutableState

/**
 * initialEnvironment stays fixed, while selectedEnvironment is mutable state that can change.
 */
data class DevPanelViewEntity(
    val initialEnvironment: NetworkEnvironment,
    val selectedEnvironment: MutableState<NetworkEnvironment>,
    val sharedPreferences: Map<String, Any>,
    val sessionManager: Map<String, Any>
)
