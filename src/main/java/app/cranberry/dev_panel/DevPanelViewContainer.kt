/*
 * Renders the dev panel from the view model's state and turns its one-off events into activity
 * effects. DevPanelViewScreen collects the storeFlow state and picks the lock or content screen,
 * passing dispatch down so user input returns as actions. handleEvent finishes the activity, opens
 * a deep link or shows a toast.
 */
package app.cranberry.dev_panel

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.cranberry.deeplink.handleDeepLink
import app.cranberry.dev_panel.ui.DevPanelContentScreen
import app.cranberry.dev_panel.ui.DevPanelLockScreen

class DevPanelViewContainer (
    private val activity: DevPanelActivity,
    private val viewModel: DevPanelViewModel,
    private val dispatch: (DevPanelAction) -> Unit,
) {

    private val context: Context
        get() = activity

    @Composable
    fun DevPanelViewScreen(lifecycleOwner: LifecycleOwner) {
        // Collection follows lifecycleOwner, so updates pause while it is below STARTED, and each
        // new state recomposes the column.
        val state by viewModel.storeFlow.state.collectAsStateWithLifecycle(lifecycleOwner = lifecycleOwner)

        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // Render your screen using the current state
            when (val currentState = state) {
                is DevPanelViewState.Lock -> DevPanelLockScreen(dispatch)
                is DevPanelViewState.Content -> DevPanelContentScreen(currentState.viewEntity, dispatch)
                else -> {}
            }
        }
    }

    fun handleEvent(event: DevPanelEvent) {
        when (event) {
            is DevPanelEvent.Finish -> {
                activity.finish()
            }
            is DevPanelEvent.OpenDeepLink -> {
                openDeepLink(event.uri)
            }
            is DevPanelEvent.ShowToast -> {
                Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun openDeepLink(uri: String) {
        activity.handleDeepLink(uri = uri)
    }
}
