package app.devpanel

import app.cranberry.core.app_config.NetworkEnvironment
import androidx.compose.runtime.MutableState

/**
 * currentEnvironment stays fixed, while updatedEnvironment is mutable state that can change.
 */
data class DevPanelViewEntity(
    val currentEnvironment: NetworkEnvironment,
    val updatedEnvironment: MutableState<NetworkEnvironment>,
    val appRepositoryValues: Map<String, *>,
    val sessionManagerValues: Map<String, *>
)
