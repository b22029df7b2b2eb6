/*
 * Drives the game overview screen: it loads a game from the repository, either by starting a new
 * game or by fetching an existing one, maps it into a view entity and publishes loading, content
 * or error states through a store flow. The host must call initialize first, because it supplies
 * the parent callbacks and the coroutine scope that every launch uses. Actions from the UI come
 * back through dispatch, which forwards navigation to the parent, reloads content or changes round
 * expansion locally. Invite accept and decline go through the repository; failures show a global
 * crouton and are recorded in Crashlytics, and successes are announced on the event bus.
 */
package app.cranberry.main.game.overview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.cranberry.core.crossfeature.CrossFeatureEventBus
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.network.errors.UserFacingErrorType
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import app.cranberry.core.text.StringsProvider
import app.cranberry.data.dto.GameDto
import app.cranberry.data.dto.GameStatus
import app.cranberry.main.game.GameAction
import app.cranberry.main.game.GameEffect
import app.cranberry.main.game.GameParams
import app.cranberry.main.game.GameScreen
import app.cranberry.main.game.api.GameRepository
import app.cranberry.main.game.overview.OverviewState.*
import app.cranberry.main.game.overview.OverviewAction.*
import app.cranberry.main.game.overview.mappers.OverviewViewEntityMapper
import app.cranberry.navigation.core.destinations.GameNavigationDestination
import app.cranberry.navigation.core.destinations.GamePokeNavigationDestination
import app.cranberry.navigation.core.destinations.GameSummaryNavigationDestination
import app.cranberry.navigation.core.destinations.ReportGameNavigationDestination
import com.google.firebase.crashlytics.FirebaseCrashlytics
import crouton.CroutonHost
import crouton.CroutonMessage
import errorui.toErrorEntity
import gamelist.GameListChangedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.cranberry.mapper.toParcelable
import overviewevents.OverviewChangedEvent
import app.analytics.GameAnalyticsLogger
import app.overview.OverviewViewEntity

internal class OverviewChildViewModel(
    private val gameRepository: GameRepository,
    private val viewEntityMapper: OverviewViewEntityMapper,
    private val crossFeatureEventBus: CrossFeatureEventBus,
    private val stringsProvider: StringsProvider,
    private val globalCrouton: CroutonHost,
    val tracking: GameAnalyticsLogger,
) {

    /**
     * Set by initialize, so any dispatch that forwards to the parent before initialize throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootActions: (GameAction) -> Unit
    /**
     * In this class it is used only to send the summary navigation effect.
     */
    lateinit var rootEvents: (GameEffect) -> Unit
    /**
     * Every load, invite call and the change subscription are launched in this scope, so
     * cancelling it stops all of them.
     */
    private lateinit var coroutineScope: CoroutineScope
    /**
     * Assigned only when initialize receives OverviewParams, and rewritten by OverviewNewGame and
     * after the summary opens; reload, refresh and change handling all read it.
     */
    private lateinit var _params: GameParams.OverviewParams

    /**
     * Set only by applyGame, so the cancel, report and hide-round actions rely on content having
     * loaded at least once.
     */
    private lateinit var _viewEntity: OverviewViewEntity
    private lateinit var _game: GameDto

    /**
     * Stays OverviewNotStarted if initialize gets params that are not OverviewParams.
     */
    private val store = MutableStoreFlow<OverviewState, Any>(OverviewNotStarted)

    /**
     * The mapper gets these MutableState instances themselves, so setting value changes what the
     * view entity shows without remapping.
     */
    private var loading: MutableState<Boolean> = mutableStateOf(false)
    private var declineLoading: MutableState<Boolean> = mutableStateOf(false)
    private var acceptLoading: MutableState<Boolean> = mutableStateOf(false)

    fun initialize(
        rootActions: (GameAction) -> Unit,
        rootEvents: (GameEffect) -> Unit,
        coroutineScope: CoroutineScope,
        params: GameParams?
    ) {

        this.rootActions = rootActions
        this.rootEvents = rootEvents
        this.coroutineScope = coroutineScope

        // For any other params, including null, only the callbacks and scope are stored and no
        // load starts.
        if (params is GameParams.OverviewParams) {
            this._params = params

            // Set synchronously before the launch, so the first state a collector sees after
            // initialize is OverviewLoading.
            store._state.value = OverviewLoading

            coroutineScope.launch {

                loadContent(params.mode, params.openSummary)
            }

            // Subscribes only once _params is set, as the reload on a change reads it.
            subscribeOverviewChanges()
        }
    }

    fun getStoreFlow() = store.asStoreFlow()

    fun dispatch(action: OverviewAction) {
        when (action) {
            is OverviewBack -> rootActions(GameAction.Close)
            is OverviewPullToRefresh -> {
                // Only applyGame sets this back to false, after a successful load.
                loading.value = true

                coroutineScope.launch {
                    // Passes false so that a refresh never reopens the summary.
                    loadContent(_params.mode, false)
                }
            }
            is OverviewReload -> coroutineScope.launch {
                // Uses the stored openSummary, which becomes false once the summary has been
                // shown.
                loadContent(_params.mode, _params.openSummary)
            }
            is OverviewOpenCategory -> rootActions(
                GameAction.ChangeScreen(
                    GameScreen.Category(
                        action.gameId,
                        action.roundIndex,
                        action.player,
                        action.opponent,
                        action.gameSets
                    )
                )
            )
            is OverviewOpenRound -> rootActions(
                GameAction.ChangeScreen(
                    GameScreen.Round(
                        action.gameId,
                        action.roundIndex,
                        null,
                        action.player,
                        action.opponent,
                        action.categoryName,
                        action.categoryColor
                    )
                )
            )
            is OverviewOpenPoke -> rootActions(
                GameAction.Navigate(
                    GamePokeNavigationDestination(
                        action.gameId,
                        action.playerId,
                        action.avatar?.toParcelable(),
                        action.playerName,
                    )
                )
            )
            is OverviewHideRound -> setRoundExpanded(action.roundIndex, false)
            is OverviewNavigate -> rootActions(GameAction.Navigate(destination = action.destination))
            is OverviewOpenDeepLink -> rootActions(GameAction.OpenDeepLink(action.url))
            is OverviewOpenCancelGame -> rootActions(GameAction.OpenCancelGameDialog(_viewEntity.gameId, _viewEntity.opponent.name))
            is OverviewOpenReportGame -> rootActions(GameAction.Navigate(ReportGameNavigationDestination(_game.id)))
            is OverviewNewGame -> {
                coroutineScope.launch {

                    // The mode stays NewGame for later loads too, because reloads, refreshes and
                    // change events all read _params.mode.
                    _params = _params.copy(
                        mode = GameNavigationDestination.Mode.NewGame(action.playerIds),
                    )

                    loadContent(_params.mode, false)
                }
            }
            is OverviewInviteAccept -> acceptInvite(action.inviteId)
            is OverviewInviteDecline -> declineInvite(action.inviteId)
        }

    }

    private fun acceptInvite(inviteId: String) {
        // Set before the launch so the button shows progress at once; both outcomes clear it
        // again.
        acceptLoading.value = true

        coroutineScope.launch {
            gameRepository
                .inviteAccept(inviteId)
                .onFailure { exception ->
                    acceptLoading.value = false
                    val userFacingError = exception.mapToUserFacingErrorType()
                    globalCrouton.show(CroutonMessage.fromError(userFacingError))
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
                .onSuccess {
                    acceptLoading.value = false

                    // Lets other features that show the game list know that it changed.
                    crossFeatureEventBus.push(GameListChangedEvent)

                    // Goes through dispatch, so the reload follows the same path as an
                    // OverviewReload from the UI.
                    dispatch(OverviewReload(false))
                }
        }
    }

    private fun declineInvite(inviteId: String) {
        declineLoading.value = true

        coroutineScope.launch {
            gameRepository
                .inviteDecline(inviteId)
                .onFailure { exception ->
                    declineLoading.value = false
                    val userFacingError = exception.mapToUserFacingErrorType()
                    globalCrouton.show(CroutonMessage.fromError(userFacingError))
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
                .onSuccess {
                    declineLoading.value = false

                    crossFeatureEventBus.push(GameListChangedEvent)

                    // An accepted decline leaves the overview, because OverviewBack maps to
                    // GameAction.Close.
                    dispatch(OverviewBack)
                }
        }
    }

    /**
     * Does not set OverviewLoading itself, so earlier content stays visible until a success
     * replaces it or a failure replaces it with an error state.
     */
    private suspend fun loadContent(mode: GameNavigationDestination.Mode, openSummary: Boolean) {
        when (mode) {
            is GameNavigationDestination.Mode.NewGame ->
                gameRepository
                    .startGame(mode.playerIds)
                    .onFailure { exception ->
                        val userFacingError = exception.mapToUserFacingErrorType()
                        showLoadError(userFacingError)
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }
                    .onSuccess { game ->
                        applyGame(game)

                        // The game list event is pushed only after a new game starts, not after a
                        // plain fetch.
                        crossFeatureEventBus.push(GameListChangedEvent)
                    }
            is GameNavigationDestination.Mode.ExistingGame ->
                gameRepository
                    .fetchGame(mode.gameId)
                    .onFailure { exception ->
                        val userFacingError = exception.mapToUserFacingErrorType()
                        showLoadError(userFacingError)
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }
                    .onSuccess { game ->
                        applyGame(game)

                        // Only a FINISHED game asked to open its summary sends the summary effect, and
                        // it follows applyGame, so the overview content is already in the store when
                        // navigation starts. Once opened, later reloads keep from opening it again.
                        if (openSummary && game.status == GameStatus.FINISHED) {
                            rootEvents(GameEffect.Navigate(GameSummaryNavigationDestination(game.toParcelable())))
                            _params = _params.copy(openSummary = false)
                        }
                    }
        }
    }

    private fun showLoadError(userFacingError: UserFacingErrorType) {
        // The retry callback of the error entity dispatches a reload, which uses whatever params
        // are current when it is tapped.
        store._state.value = OverviewError(userFacingError.toErrorEntity {
            dispatch(OverviewReload(false))
        })
    }

    private fun applyGame(entity: GameDto) {
        _game = entity
        // Passing ::dispatch means every click handler inside the view entity returns through
        // dispatch.
        _viewEntity = viewEntityMapper.map(loading, declineLoading, acceptLoading, entity, ::dispatch)
        store._state.value = OverviewContent(_viewEntity)
        // Cleared after the content is published, which ends a pull-to-refresh indicator.
        loading.value = false
    }

    private fun setRoundExpanded(roundIndex: Int, expand: Boolean) {
        // Only the view entity changes and nothing reloads; the next applyGame rebuilds the rounds
        // from the mapper and drops this expansion state.
        val rounds = _viewEntity.rounds.toMutableList()
        val index = rounds.indexOfFirst { it.index == roundIndex }
        // If no round has this index, indexOfFirst returns -1 and first then throws
        // NoSuchElementException before the list is written. For rounds with indices 0, 1, 2 and
        // roundIndex 1, the element at position 1 is replaced by a copy with the new expanded
        // value.
        val round = rounds.first { it.index == roundIndex }
        rounds[index] = round.copy(expanded = expand)
        _viewEntity = _viewEntity.copy(rounds = rounds)
        store._state.value = OverviewContent(_viewEntity)
    }

    // Reloads the overview whenever another feature reports a change to it.
    private fun subscribeOverviewChanges() = coroutineScope.launch {
        // Filters the bus by class, so the when branch below handles the only type that arrives.
        crossFeatureEventBus.flow(OverviewChangedEvent::class)
            .collect { event ->
                when (event) {
                    is OverviewChangedEvent -> coroutineScope.launch {
                        // Each event launches a separate load. Events that arrive close together
                        // can run loads at the same time, and whichever load finishes last sets
                        // the state.
                        loadContent(_params.mode, false)
                    }
                }
            }
    }
}
