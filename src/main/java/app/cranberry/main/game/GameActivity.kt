/*
 * Hosts a game in Compose. The activity builds GameViewModel through the injected assisted
 * factory, using the mode from its navigation destination. It renders whichever child screen the
 * view model's state names. It also turns the view model's one-off effects into activity work:
 * finishing, navigating, parsing deep links and showing the cancel dialog. Injection goes through
 * a GameComponent from the session scope. The cancel dialog lives in a Compose state field on the
 * activity, and confirming it sends CancelGame back to the view model.
 */
package app.cranberry.main.game

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import app.cranberry.core.activity.ActivityModule
import app.cranberry.core.activity.BaseInjectingActivity
import app.cranberry.core.coroutines.launchWhenStartedIn
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.core.inject.viewmodel.assistedViewModels
import app.cranberry.deeplink.DeepLinkParserProvider
import app.cranberry.design.MainTheme
import app.cranberry.design.R
import app.cranberry.main.game.category.ui.CategoryScreen
import app.cranberry.main.game.overview.OverviewChildViewContainer
import app.cranberry.main.game.round.ui.RoundScreen
import app.cranberry.navigation.core.destinations.GameNavigationDestination
import kotlinx.coroutines.flow.onEach
import navigation.navigate
import navigation.requireDestination

/**
 * A game (GameNavigationDestination): its overview, choosing a round's category and playing a
 * round, with the dialog that cancels the game.
 */
class GameActivity : BaseInjectingActivity<GameComponent>() {

    /**
     * Assigned by GameActivity_MembersInjector. The lazy viewModel reads it on first access, so
     * injection has to have run by then.
     */
    internal lateinit var viewModelFactory: GameViewModel.Factory

    /**
     * requireDestination reads the GameNavigationDestination the activity was opened with. Its
     * mode is the only argument the factory takes from the activity.
     */
    private val viewModel: GameViewModel by assistedViewModels {
        viewModelFactory.create(requireDestination<GameNavigationDestination>().mode)
    }

    /** The cancel dialog on screen, if any. */
    private val cancelDialog = mutableStateOf<GameEffect.OpenCancelGameDialog?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per onCreate around the overview child view model, so recompositions reuse
        // the same container.
        val overview = OverviewChildViewContainer(viewModel.overviewChildViewModel)
        setContent {
            // Collecting the store's state flow recomposes this block on each new GameState.
            val state by viewModel.state.state.collectAsState()
            MainTheme {
                when (val shown = state) {
                    // GameLoadingScreen receives dispatch, so actions can be sent while no screen
                    // has been chosen yet.
                    GameState.Loading -> GameLoadingScreen(viewModel::dispatch)
                    is GameState.Content -> when (shown.screen) {
                        is GameScreen.Overview -> overview.OverviewViewScreen(this)
                        is GameScreen.Category -> CategoryScreen(viewModel.categoryChildViewModel)
                        is GameScreen.Round -> RoundScreen(viewModel.roundChildViewModel)
                    }
                }
                // Drawn on top of whichever screen is shown. A value set by an
                // OpenCancelGameDialog effect keeps it up until a button or a dismissal clears it.
                cancelDialog.value?.let { CancelGameDialog(it) }
            }
        }
        // A deep link whose URI the parser cannot read yields null, and then nothing is navigated.
        viewModel.state.event
            .onEach { effect ->
                when (effect) {
                    GameEffect.Close -> finish()
                    is GameEffect.Navigate -> navigate(effect.destination)
                    is GameEffect.OpenDeepLink -> ComponentAccessor.getFromSingleton<DeepLinkParserProvider>()
                        .getDeepLinkParser().parse(effect.uri)?.let { navigate(it) }
                    is GameEffect.OpenCancelGameDialog -> cancelDialog.value = effect
                }
            }
            .launchWhenStartedIn(this)
        // Sent on every onCreate, including after recreation. The view model acts on it only while
        // still Loading, so a recreated activity keeps the current screen.
        viewModel.dispatch(GameAction.Init)
    }

    @Composable
    private fun CancelGameDialog(dialog: GameEffect.OpenCancelGameDialog) {
        // Dismissing or keeping the game only hides the dialog. Only the confirm button sends
        // CancelGame, with the game id the effect carried.
        AlertDialog(
            onDismissRequest = { cancelDialog.value = null },
            title = { Text(stringResource(R.string.app_rounds_cancel_alert_title)) },
            text = { Text(stringResource(R.string.app_rounds_cancel_alert_subtitle_var, dialog.opponentName)) },
            confirmButton = {
                TextButton(onClick = {
                    cancelDialog.value = null
                    viewModel.dispatch(GameAction.CancelGame(dialog.gameId))
                }) { Text(stringResource(R.string.app_rounds_cancel_alert_action_cancel_easy)) }
            },
            dismissButton = {
                TextButton(onClick = { cancelDialog.value = null }) {
                    Text(stringResource(R.string.app_rounds_cancel_alert_action_keep))
                }
            },
        )
    }

    override fun onInject(component: GameComponent) {
        component.inject(this)
    }

    /**
     * Obtained from the session scope's GameSubcomponentProvider. ActivityModule hands this
     * activity to the graph.
     */
    override fun createComponent(): GameComponent =
        ComponentAccessor.getFromSessionScope<GameSubcomponentProvider>()
            .gameComponentFactory()
            .create(ActivityModule(this))
}
