/*
 * Keeps the invites screen's state in a store and turns its actions into loads and answers. A load
 * fetches the invites and sets Empty, Error or Content. A successful answer pushes two
 * cross-feature events, may open the game and loads again. Two compose states hold the id of the
 * invite being answered. The mapper hands them into every view entity, so rows show their spinners
 * without a new store state, and answer reads them to allow one answer at a time. Navigation goes
 * out through the store's event, not its state.
 */
package app.cranberry.main.game_invites

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cranberry.core.crossfeature.CrossFeatureEventBus
import app.cranberry.core.flow.EventWrapper
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import app.cranberry.main.game_invites.api.GameInvitesRepository
import app.cranberry.main.game_invites.mappers.GameInvitesViewEntityMapper
import app.crouton.CroutonMessage
import app.invites.ui.GameInvitesScreenTracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import common.CroutonHost
import errorview.toErrorViewEntity
import feedupdates.FeedUpdatedEvent
import gamelist.GameListChangedEvent
import kotlinx.coroutines.launch

/**
 * The invites the player received: loads them (loading, empty, error or the list), accepts one
 * (its game starts and opens) or declines it (it goes), then loads the list again and tells the
 * other screens made from the player's games.
 */
class GameInvitesViewModel(
    private val crossFeatureEventBus: CrossFeatureEventBus,
    private val repository: GameInvitesRepository,
    private val viewEntityMapper: GameInvitesViewEntityMapper,
    private val croutonHost: CroutonHost,
    val tracker: GameInvitesScreenTracker,
) : ViewModel() {

    /**
     * The store starts in Loading, so the screen shows placeholders until Init's load returns.
     */
    private val mutableStore = MutableStoreFlow<GameInvitesViewState, GameInvitesEvent>(GameInvitesViewState.Loading)
    val store: StoreFlow<GameInvitesViewState, GameInvitesEvent> = mutableStore.asStoreFlow()

    /** The id of the invite being declined or accepted; empty when none is. */
    private val declineInviteIsLoadingState = mutableStateOf("")
    private val acceptInviteIsLoadingState = mutableStateOf("")

    /**
     * Only Init reads this flag; Reload and PullToRefresh always load.
     */
    private var started = false

    fun dispatch(action: GameInvitesAction) {
        when (action) {
            GameInvitesAction.Init -> if (!started) {
                started = true
                load(pullToRefresh = false)
            }
            GameInvitesAction.PullToRefresh -> load(pullToRefresh = true)
            GameInvitesAction.Reload -> {
                // Going back to Loading first lets the error screen give way to placeholders while
                // the load runs.
                mutableStore.set(GameInvitesViewState.Loading)
                load(pullToRefresh = false)
            }
            is GameInvitesAction.Accept -> answer(action.inviteId, accept = true, gameUrl = action.gameUrl)
            is GameInvitesAction.Decline -> answer(action.inviteId, accept = false, gameUrl = null)
            is GameInvitesAction.OpenDeepLink -> emit(GameInvitesEvent.OpenDeepLink(action.url))
            GameInvitesAction.Close -> emit(GameInvitesEvent.Close)
        }
    }

    private fun load(pullToRefresh: Boolean) {
        val shown = mutableStore.currentState
        // The indicator is set only over a list already shown. The loaded result is mapped with
        // false, which hides the indicator again.
        if (pullToRefresh && shown is GameInvitesViewState.Content) {
            mutableStore.set(GameInvitesViewState.Content(shown.viewEntity.copy(pullToRefreshLoading = true)))
        }
        viewModelScope.launch {
            repository.fetchGameInvites()
                .onSuccess { dto ->
                    mutableStore.set(
                        if (dto.invites.isEmpty()) GameInvitesViewState.Empty
                        else GameInvitesViewState.Content(
                            viewEntityMapper.map(dto, false, declineInviteIsLoadingState, acceptInviteIsLoadingState, ::dispatch),
                        ),
                    )
                }
                .onFailure {
                    // A failed load replaces whatever was shown, a pulled list included, with the
                    // error screen. That screen's retry dispatches Reload.
                    mutableStore.set(GameInvitesViewState.Error(it.mapToUserFacingErrorType().toErrorViewEntity { dispatch(GameInvitesAction.Reload) }))
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
        }
    }

    /** One answer at a time; a refused answer shows a crouton and leaves the list as it is. */
    private fun answer(inviteId: String, accept: Boolean, gameUrl: String?) {
        // Either id being set means an answer is running, so any further tap on any row returns
        // here. For example, after tapping decline on invite A, tapping accept on invite B does
        // nothing until A's call returns.
        if (acceptInviteIsLoadingState.value.isNotEmpty() || declineInviteIsLoadingState.value.isNotEmpty()) return
        val loading = if (accept) acceptInviteIsLoadingState else declineInviteIsLoadingState
        loading.value = inviteId
        viewModelScope.launch {
            val result = if (accept) repository.inviteAccept(inviteId) else repository.inviteDecline(inviteId)
            // The id is cleared before the result is looked at, so the spinner stops after success
            // and failure alike.
            loading.value = ""
            result
                .onSuccess {
                    crossFeatureEventBus.push(GameListChangedEvent)
                    crossFeatureEventBus.push(FeedUpdatedEvent)
                    // Only Accept passes a gameUrl, so only an accepted invite opens its game. The
                    // event is set before the reload starts.
                    gameUrl?.let { emit(GameInvitesEvent.OpenDeepLink(it)) }
                    load(pullToRefresh = false)
                }
                .onFailure { croutonHost.show(CroutonMessage.fromError(it.mapToUserFacingErrorType())) }
        }
    }

    private fun emit(event: GameInvitesEvent) {
        // Events go through the store's _event slot rather than its state, so opening a link or
        // closing leaves the shown state untouched.
        mutableStore._event.value = EventWrapper(event, false)
    }
}
