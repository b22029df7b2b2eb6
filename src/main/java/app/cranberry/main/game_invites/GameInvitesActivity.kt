/*
 * Hosts the invites screen. It draws the view model's store state with Compose, sends the screen's
 * actions to dispatch, and turns one-off events into a deep link launch or finish(). It then asks
 * for the first load. The component built from the session scope injects the view model factory,
 * which the lazy viewModels delegate reads on first use.
 */
package app.cranberry.main.game_invites

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.cranberry.core.activity.ActivityModule
import app.cranberry.core.activity.BaseInjectingActivity
import app.cranberry.core.coroutines.launchWhenStartedIn
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.core.inject.viewmodel.ViewModelFactory
import app.cranberry.deeplink.launchDeepLink
import app.cranberry.design.MainTheme
import app.cranberry.main.game_invites.ui.GameInvitesScreen
import kotlinx.coroutines.flow.onEach

/** The game invites the player received, to accept or decline. */
class GameInvitesActivity : BaseInjectingActivity<GameInvitesComponent>() {

    /**
     * Set by component.inject in onInject. It must be set before viewModel is first read, because
     * the delegate's factory lambda reads it at that moment.
     */
    lateinit var viewModelFactory: ViewModelFactory<GameInvitesViewModel>

    private val viewModel: GameInvitesViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val state by viewModel.store.state.collectAsState()
            MainTheme { GameInvitesScreen(state, viewModel::dispatch) }
            // Tracked each time the list comes on screen.
            LaunchedEffect(state is GameInvitesViewState.Content) {
                // The effect restarts only when its boolean key flips. A pull-to-refresh replaces
                // one Content with another and is not tracked again, but Reload goes through
                // Loading and back to Content and is tracked again.
                if (state is GameInvitesViewState.Content) viewModel.tracker.trackScreenView()
            }
        }
        viewModel.store.event
            .onEach { event ->
                when (event) {
                    is GameInvitesEvent.OpenDeepLink -> launchDeepLink(event.url)
                    GameInvitesEvent.Close -> finish()
                }
            }
            .launchWhenStartedIn(this)
        // This runs on every onCreate, recreation included. The view model's started flag makes
        // repeats do nothing, and the retained view model keeps the state already loaded.
        viewModel.dispatch(GameInvitesAction.Init)
    }

    override fun onInject(component: GameInvitesComponent) {
        component.inject(this)
    }

    override fun createComponent(): GameInvitesComponent =
        ComponentAccessor.getFromSessionScope<GameInvitesComponentProvider>()
            .gameInvitesComponentFactory()
            .create(ActivityModule(this))
}
