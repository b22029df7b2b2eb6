/*
 * Coordinates the game screens through dispatch, the single entry point for GameAction. Refresh
 * and reload are forwarded to the child that is shown. Navigation requests become GameEffect
 * events on the store. ChangeScreen swaps the state and re-initializes the matching child. Every
 * child receives dispatch and emit as callbacks, plus a fresh scope that is cancelled when the
 * next screen replaces it. Cancelling a game goes to GameRepository; on success it announces the
 * changed game list and then emits Close.
 */
package app.cranberry.main.game

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.GameAnalyticsLogger
import app.cranberry.core.crossfeature.CrossFeatureEventBus
import app.cranberry.core.flow.EventWrapper
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import app.cranberry.main.game.api.GameRepository
import app.cranberry.main.game.category.CategoryChildViewModel
import app.cranberry.main.game.overview.OverviewAction
import app.cranberry.main.game.overview.OverviewChildViewModel
import app.cranberry.main.game.round.RoundChildViewModel
import app.cranberry.main.game.round.RoundIntent
import app.cranberry.navigation.core.destinations.GameNavigationDestination
import app.crouton.CroutonHost
import app.crouton.CroutonMessage
import gamelist.GameListChangedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * The game activity's parent view model: it shows one screen at a time (overview, category,
 * round), starts that screen's child view model in a scope of its own, and carries out what the
 * children ask of the activity (navigation, closing, cancelling the game).
 */
internal class GameViewModel(
    private val mode: GameNavigationDestination.Mode,
    private val gameRepository: GameRepository,
    val overviewChildViewModel: OverviewChildViewModel,
    val categoryChildViewModel: CategoryChildViewModel,
    val roundChildViewModel: RoundChildViewModel,
    private val crossFeatureEventBus: CrossFeatureEventBus,
    private val globalCrouton: CroutonHost,
    val tracking: GameAnalyticsLogger,
) : ViewModel() {

    /**
     * Starts in Loading, which Init checks so it acts only once. Every changeScreen replaces the
     * state with Content.
     */
    private val store = MutableStoreFlow<GameState, GameEffect>(GameState.Loading)
    val state: StoreFlow<GameState, GameEffect>
        get() = store.asStoreFlow()

    /** The shown screen's scope; a new screen cancels the old one's work. */
    private var screenScope: CoroutineScope? = null

    /**
     * Screen-specific actions are forwarded only when their screen is shown and are otherwise
     * dropped. PullToRefresh reaches only the overview; Reload reaches the overview or the round.
     */
    fun dispatch(action: GameAction) {
        when (action) {
            // The Loading check means a second Init, for example from a recreated activity,
            // neither logs the screen view again nor resets the shown screen.
            GameAction.Init -> if (store.currentState == GameState.Loading) {
                tracking.logGameScreenView()
                // Opened from outside, a finished game goes on to its summary.
                changeScreen(GameScreen.Overview(mode, openSummary = true))
            }
            GameAction.PullToRefresh -> if (shownScreen() is GameScreen.Overview) {
                overviewChildViewModel.dispatch(OverviewAction.OverviewPullToRefresh)
            }
            is GameAction.Reload -> when (shownScreen()) {
                is GameScreen.Overview -> overviewChildViewModel.dispatch(OverviewAction.OverviewReload(action.silent))
                is GameScreen.Round -> roundChildViewModel.dispatch(RoundIntent.Reload(action.silent))
                else -> Unit
            }
            is GameAction.OpenDeepLink -> emit(GameEffect.OpenDeepLink(action.url))
            is GameAction.Navigate -> emit(GameEffect.Navigate(action.destination))
            is GameAction.ChangeScreen -> changeScreen(action.screen)
            is GameAction.OpenCancelGameDialog -> emit(GameEffect.OpenCancelGameDialog(action.gameId, action.opponentName))
            is GameAction.CancelGame -> cancelGame(action.gameId)
            GameAction.Close -> emit(GameEffect.Close)
        }
    }

    /**
     * Null while Loading, so screen-specific actions are ignored before the first screen is
     * chosen.
     */
    private fun shownScreen(): GameScreen? = (store.currentState as? GameState.Content)?.screen

    /**
     * The old scope is cancelled before the new child starts. The state is set before initialize,
     * so a child that dispatches during initialize already sees its own screen as the shown one.
     */
    private fun changeScreen(screen: GameScreen) {
        screenScope?.cancel()
        // The SupervisorJob's parent is the view model's job. One failing child coroutine does not
        // cancel its siblings, and clearing the view model cancels the screen scope too.
        // viewModelScope's dispatcher is kept.
        val scope = CoroutineScope(viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext.job))
        screenScope = scope
        store.set(GameState.Content(screen))
        // The same child instances are reused on every visit. For example, Overview to Category
        // and back to Overview re-initializes the one overview child with new params and a new
        // scope.
        when (screen) {
            is GameScreen.Overview -> overviewChildViewModel.initialize(
                ::dispatch, ::emit, scope,
                GameParams.OverviewParams(screen.mode, screen.reload, screen.openSummary),
            )
            is GameScreen.Category -> categoryChildViewModel.initialize(
                ::dispatch, ::emit, scope,
                GameParams.CategoryParams(screen.gameId, screen.roundIndex, screen.player, screen.opponent, screen.gameSets),
            )
            is GameScreen.Round -> roundChildViewModel.initialize(
                ::dispatch, ::emit, scope,
                GameParams.RoundParams(
                    screen.gameId, screen.roundIndex, screen.roundDto, screen.player, screen.opponent,
                    screen.categoryName, screen.categoryColor,
                ),
            )
        }
    }

    /** Ends the game for both players; the screen closes once the server has taken it. */
    private fun cancelGame(gameId: String) {
        // Launched in viewModelScope rather than the screen scope, so the request survives a
        // screen change made while it runs.
        viewModelScope.launch {
            gameRepository.cancelGame(gameId)
                .onFailure { globalCrouton.show(CroutonMessage.fromError(it.mapToUserFacingErrorType())) }
                .onSuccess {
                    // Other features are told the game list changed before the close effect is
                    // emitted.
                    crossFeatureEventBus.push(GameListChangedEvent)
                    emit(GameEffect.Close)
                }
        }
    }

    /**
     * Each effect replaces the store's event with a new EventWrapper. The children receive this
     * function as their effect callback.
     */
    private fun emit(effect: GameEffect) {
        store._event.value = EventWrapper(effect, false)
    }

    /**
     * Implemented by GameViewModel_Factory_Impl, which takes the mode from the caller.
     */
    interface Factory {
        fun create(mode: GameNavigationDestination.Mode): GameViewModel
    }
}
