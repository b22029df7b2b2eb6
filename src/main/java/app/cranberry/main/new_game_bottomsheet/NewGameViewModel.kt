/*
 * Runs a new-game bottom sheet. Callers send NewGameAction values to dispatch, which handles each
 * one in viewModelScope: setup, starting a game against a chosen or random opponent, player
 * search, sharing an invite, or opening a profile. Init builds one view entity around Compose
 * snapshot lists and states owned here and publishes it as Content. Later updates change those
 * same holders instead of emitting a new state. One-time outcomes such as navigating, closing or
 * sharing are sent as wrapped effects on the store flow's event slot.
 */
package app.cranberry.main.new_game_bottomsheet

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cranberry.core.crossfeature.CrossFeatureEventBus
import app.cranberry.core.flow.EventWrapper
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.network.Result
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import app.cranberry.core.text.StringsProvider
import app.cranberry.data.dto.PlayerDto
import app.cranberry.design.R
import app.cranberry.main.common.AppPackage
import app.cranberry.main.new_game_bottomsheet.api.NewGameRepository
import app.cranberry.main.new_game_bottomsheet.api.dto.CarouselItem
import app.cranberry.main.new_game_bottomsheet.api.dto.Component
import app.cranberry.navigation.core.destinations.GameNavigationDestination
import app.cranberry.navigation.core.destinations.PublicProfileNavigationDestination
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.newgame.NewGameAnalytics
import app.newgame.NewGameInstalledApp
import app.newgame.NewGameViewEntity
import k8.AppItemMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import o5.CroutonHost
import o5.toCroutonMessage
import s5.AppRepository
import z6.NewGameCreatedEvent

internal class NewGameViewModel(
    private val environmentUrl: String,
    private val appRepository: AppRepository,
    private val newGameRepository: NewGameRepository,
    private val installedAppMapper: AppItemMapper,
    private val crossFeatureEventBus: CrossFeatureEventBus,
    private val stringsProvider: StringsProvider,
    private val globalCrouton: CroutonHost,
    val tracking: NewGameAnalytics,
) : ViewModel() {

    /**
     * The state starts as Loading and stays there until an Init action runs initialize.
     */
    private val stateFlow = MutableStoreFlow<NewGameState, NewGameEffect>(NewGameState.Loading)
    val state: StoreFlow<NewGameState, NewGameEffect>
        get() = stateFlow.asStoreFlow()

    /**
     * These holders are passed to the view entity by reference, so clearing or appending to them
     * here updates the UI without a new state emission.
     */
    private val carouselItems = mutableStateListOf<CarouselItem>()
    private val players = mutableStateListOf<PlayerDto>()
    private val shareTargets = mutableStateListOf<NewGameInstalledApp>()
    private val queryState = mutableStateOf("")
    /**
     * setLoading sets this flag when newGame receives an empty player list, which is what the
     * Random action sends.
     */
    private val isLoadingSearch = mutableStateOf(false)
    /**
     * setLoading sets this flag when newGame receives at least one player id, as from a Challenge
     * action.
     */
    private val isLoadingPlayers = mutableStateOf(false)

    private lateinit var viewEntity: NewGameViewEntity
    /**
     * searchJob holds the pending debounced search so a newer query can cancel it; query holds the
     * latest text, which is checked again after the delay.
     */
    private var searchJob: Job? = null
    private var query: String? = null

    /**
     * This runs inside the coroutine started by dispatch. Because loadFeedNewGame suspends, share
     * targets are filled only after the feed request returns. Dispatching Init again builds a new
     * entity around the same lists.
     */
    private suspend fun initialize() {
        viewEntity = NewGameViewEntity(
            carouselState = carouselItems,
            resultsState = players,
            installedAppState = shareTargets,
            searchQueryState = queryState,
            randomLoadingState = isLoadingSearch,
            inviteLoadingState = isLoadingPlayers,
        )
        stateFlow._state.value = NewGameState.Content(viewEntity)
        loadFeedNewGame()
        loadShareTargets()
    }

    private suspend fun loadFeedNewGame() {
        when (val result = newGameRepository.feedNewGame()) {
            is Result.Failure -> {
                // On failure the carousel keeps whatever it held before; the error is only printed
                // and recorded.
                result.exception.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(result.exception)
            }
            is Result.Success -> {
                val data = result.value
                carouselItems.clear()
                // Only the first Carousel component is used. If the feed has none, orEmpty leaves
                // the carousel empty after the clear.
                carouselItems += data.components.filterIsInstance<Component.Carousel>()
                    .firstOrNull()?.items.orEmpty()
            }
        }
    }

    private fun loadShareTargets() {
        // The list is replaced with whatever the mapper returns for three fixed packages.
        shareTargets.clear()
        shareTargets += installedAppMapper.toAppItems(
            appPackages = listOf(
                AppPackage.WHATSAPP,
                AppPackage.INSTAGRAM,
                AppPackage.MESSENGER,
            )
        )
    }

    /**
     * This launches its own coroutine, so dispatch returns without waiting for the request. An
     * empty playerIds list asks for a random opponent.
     */
    private fun newGame(playerIds: List<String>) {
        // The loading flag is raised before the request, and both result branches lower it again.
        setLoading(playerIds, true)
        viewModelScope.launch {
            when (val result = newGameRepository.newGame(
                playerIds = playerIds,
            )) {
                is Result.Failure -> {
                    val exception = result.exception
                    setLoading(playerIds, false)
                    val errorType = exception.mapToUserFacingErrorType()
                    val message = errorType.toCroutonMessage()
                    // The error is shown on the global crouton host, and then the sheet receives a
                    // Close effect.
                    globalCrouton.show(message)
                    stateFlow._event.value = EventWrapper(NewGameEffect.Close, false)
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
                is Result.Success -> {
                    val data = result.value
                    setLoading(playerIds, false)
                    // On success, the returned game id opens the existing-game screen. The event
                    // bus push then announces the new game to other features.
                    stateFlow._event.value = EventWrapper(
                        NewGameEffect.Navigate(
                            destination = GameNavigationDestination(
                                mode = GameNavigationDestination.Mode.ExistingGame(
                                    gameId = data.id
                                )
                            )
                        ),
                        false,
                    )
                    crossFeatureEventBus.push(NewGameCreatedEvent)
                }
            }
        }
    }

    /**
     * Example: if "a" and then "ab" arrive within 200 ms, the first job is cancelled and only "ab"
     * is sent. Even if cancellation comes too late, the check after the delay drops any query that
     * is no longer the latest. An empty query sends no request and leaves the previous results in
     * place.
     */
    private fun search(query: String) {
        this.query = query
        setQueryText(query)
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Debounce: skip the request if the query changed in the meantime or is empty
            delay(200)
            if (query != this@NewGameViewModel.query || query.isEmpty()) return@launch
            when (val result = newGameRepository.searchPlayer(
                query = query
            )) {
                is Result.Failure -> {
                    result.exception.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(result.exception)
                }
                is Result.Success -> {
                    val data = result.value
                    // Results replace the list completely. A failed search keeps the old results.
                    players.clear()
                    players += data
                }
            }
        }
    }

    private fun setQueryText(query: String) {
        queryState.value = query
    }

    /**
     * The flag is chosen by whether any opponent ids were given.
     */
    private fun setLoading(playerIds: List<String>, isLoading: Boolean) {
        if (playerIds.isEmpty()) {
            isLoadingSearch.value = isLoading
        } else {
            isLoadingPlayers.value = isLoading
        }
    }

    fun dispatch(action: NewGameAction) {
        viewModelScope.launch {
            when (action) {
                is NewGameAction.Challenge -> newGame(
                    playerIds = listOf(action.opponentId)
                )
                is NewGameAction.Invite -> {
                    // The share URL is built from the username. text is null when displayName is
                    // null. Otherwise it is the string resource with every "%s" replaced by the
                    // display name.
                    val shareUrl = "https://share.app.example/player/" + appRepository.username
                    val text = appRepository.displayName?.let {
                        stringsProvider.getString(R.string.app_newgame_sharing_content_var)
                            .replace("%s", it)
                    }
                    // If an app package is given, an OpenInstalledApp effect targets that app. If
                    // it is null, a ShareProfile effect is sent with the same URL and text.
                    if (action.appPackage != null) {
                        stateFlow._event.value = EventWrapper(
                            NewGameEffect.OpenInstalledApp(
                                appPackage = action.appPackage,
                                url = shareUrl,
                                text = text,
                            ),
                            false,
                        )
                    } else {
                        stateFlow._event.value = EventWrapper(
                            NewGameEffect.ShareProfile(
                                url = shareUrl,
                                text = text,
                            ),
                            false,
                        )
                    }
                }
                is NewGameAction.Init -> initialize()
                is NewGameAction.OpenProfile -> {
                    stateFlow._event.value = EventWrapper(
                        NewGameEffect.Navigate(
                            destination = PublicProfileNavigationDestination(
                                identifier = action.identifier
                            )
                        ),
                        false,
                    )
                }
                // Random sends no ids, so setLoading uses isLoadingSearch for this request.
                NewGameAction.Random -> newGame(
                    playerIds = emptyList(),
                )
                is NewGameAction.SearchChanged -> {
                    search(
                        query = action.query,
                    )
                }
            }
        }
    }
}
