package app.cranberry.main.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cranberry.core.crossfeature.CrossFeatureEventBus
import app.cranberry.core.flow.EventWrapper
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.model.toErrorViewEntity
import app.cranberry.core.network.Result
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import app.cranberry.core.text.StringsProvider
import app.cranberry.main.R
import app.cranberry.main.home.api.HomeRepository
import app.cranberry.main.home.api.dto.Component
import app.cranberry.main.home.api.dto.FeedDto
import app.cranberry.main.home.mappers.FeedViewEntityMapper
import app.crouton.CroutonHost
import app.crouton.CroutonMessage
import feed.HomeScreenTracker
import gamelist.GameListChangedEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import remotemessages.NotificationsEvent
import z6.NewGameCreatedEvent

/**
 * The Home feed: loads it (a visible load, a silent reload or a pull to refresh), dismisses its
 * info cards and answers its invites through the repository, and hands links, destinations and the
 * notification-permission prompt to the screen. A change to the player's games told by another
 * feature reloads the feed silently.
 */
class HomeViewModel(
    private val eventBus: CrossFeatureEventBus,
    private val repository: HomeRepository,
    private val mapper: FeedViewEntityMapper,
    private val croutonHost: CroutonHost,
    private val stringsProvider: StringsProvider,
    val tracking: HomeScreenTracker,
) : ViewModel() {

    /**
     * NotStarted until the first Init, which is the only state from which Init loads.
     */
    private val mutableStore = MutableStoreFlow<HomeViewState, HomeViewEvent>(HomeViewState.NotStarted)
    val store: StoreFlow<HomeViewState, HomeViewEvent>
        get() = mutableStore.asStoreFlow()

    /**
     * Handed to the mapper for the pull indicator; any finished reload clears it.
     */
    private val pullToRefreshLoadingState = mutableStateOf(false)

    /** The id of the card or invite whose call is running; empty while none is. */
    private val dismissItemIsLoadingState = mutableStateOf("")
    private val declineInviteIsLoadingState = mutableStateOf("")
    private val acceptInviteIsLoadingState = mutableStateOf("")

    /**
     * The last fetched feed. It is kept so that a permission change can re-filter it without
     * fetching again.
     */
    private var feed: FeedDto? = null
    /**
     * Starts false, so the notifications card shows until the screen reports a grant.
     */
    private var notificationsGranted = false

    init {
        // Any of these events from another feature reloads silently, as long as the view model
        // lives.
        eventBus.flow(GameListChangedEvent::class, NewGameCreatedEvent::class, NotificationsEvent::class)
            .onEach { reload(silent = true) }
            .launchIn(viewModelScope)
    }

    fun send(action: HomeViewAction) {
        when (action) {
            // Ignored once started, so a recreated view does not reload.
            HomeViewAction.Init -> if (mutableStore.currentState == HomeViewState.NotStarted) reload(silent = false)
            is HomeViewAction.Reload -> reload(action.silent)
            HomeViewAction.PullToRefresh -> {
                // Set before the reload, which clears it when it ends. It is silent so the feed
                // stays on screen.
                pullToRefreshLoadingState.value = true
                reload(silent = true)
            }
            is HomeViewAction.DismissInfoCard -> change(dismissItemIsLoadingState, action.infoCardId) {
                repository.dismissItem(it)
            }
            is HomeViewAction.InviteAccept -> change(acceptInviteIsLoadingState, action.inviteId) {
                repository.inviteAccept(it)
            }
            is HomeViewAction.InviteDecline -> change(declineInviteIsLoadingState, action.inviteId) {
                repository.inviteDecline(it)
            }
            is HomeViewAction.Navigate -> emit(HomeViewEvent.Navigate(action.destination))
            is HomeViewAction.OpenDeepLink -> emit(
                if (action.url == NOTIFICATIONS_LINK) HomeViewEvent.RequestNotificationsPermission
                else HomeViewEvent.OpenDeepLink(action.url)
            )
            HomeViewAction.CheckNotificationsPermission -> emit(HomeViewEvent.CheckNotificationsPermission)
            is HomeViewAction.CurrentNotificationsPermission -> setNotificationsGranted(action.granted)
            HomeViewAction.NotificationsPermissionGranted -> setNotificationsGranted(true)
            HomeViewAction.NotificationsPermissionRejected -> {
                setNotificationsGranted(false)
                croutonHost.showCrouton(
                    CroutonMessage.of(
                        stringsProvider.getString(R.string.home_notifications_rejected_title),
                        stringsProvider.getString(R.string.home_notifications_rejected_description),
                    )
                )
            }
        }
    }

    /**
     * A visible load shows the loading screen first. A failed silent reload keeps the feed on screen
     * and tells the error in a crouton; with no feed yet it shows the error screen, whose retry loads
     * again.
     */
    private fun reload(silent: Boolean) {
        // Only a visible load replaces the screen with the loading state.
        if (!silent) mutableStore.set(HomeViewState.Loading)
        viewModelScope.launch {
            when (val result = repository.fetchFeed()) {
                is Result.Success -> {
                    feed = result.value
                    showFeed()
                }
                is Result.Failure -> {
                    val error = result.exception.mapToUserFacingErrorType()
                    // Only a silent reload over a shown feed keeps it; anything else shows the
                    // error screen with a visible retry.
                    if (silent && mutableStore.currentState is HomeViewState.Content) {
                        croutonHost.showCrouton(CroutonMessage.fromError(error))
                    } else {
                        mutableStore.set(HomeViewState.Error(error.toErrorViewEntity { send(HomeViewAction.Reload(false)) }))
                    }
                }
            }
            // Cleared after success or failure alike.
            pullToRefreshLoadingState.value = false
        }
    }

    /** The loaded feed; the card asking for notifications is left out once they are allowed. */
    private fun showFeed() {
        // Nothing to show before the first successful fetch.
        val feed = feed ?: return
        val shown = feed.copy(components = feed.components.filterNot {
            // Only the notifications card goes, and only once granted; other cards stay.
            notificationsGranted && it is Component.InfoCard && it.actionUrl == NOTIFICATIONS_LINK
        })
        mutableStore.set(
            HomeViewState.Content(
                mapper.map(
                    pullToRefreshLoadingState,
                    dismissItemIsLoadingState,
                    declineInviteIsLoadingState,
                    acceptInviteIsLoadingState,
                    shown,
                    ::send,
                )
            )
        )
    }

    private fun setNotificationsGranted(granted: Boolean) {
        // An unchanged answer does not rebuild the feed.
        if (granted == notificationsGranted) return
        notificationsGranted = granted
        showFeed()
    }

    /**
     * Runs the call for the card or invite [id], marked as loading meanwhile. A dismissed card
     * reloads the feed; an answered invite changes the player's games, which every list of them
     * (this feed too) reloads on. A failure is told in a crouton.
     */
    private fun change(loading: MutableState<String>, id: String, call: suspend (String) -> Result<Unit>) {
        viewModelScope.launch {
            // One id per kind of call. A second call of the same kind shows its own id, and
            // whichever ends first resets the mark to empty.
            loading.value = id
            val result = call(id)
            loading.value = ""
            when (result) {
                is Result.Success ->
                    if (loading === dismissItemIsLoadingState) reload(silent = true) else eventBus.push(GameListChangedEvent)
                is Result.Failure -> croutonHost.showCrouton(CroutonMessage.fromError(result.exception.mapToUserFacingErrorType()))
            }
        }
    }

    private fun emit(event: HomeViewEvent) {
        // A new wrapper every time, so the same event twice is still delivered twice.
        mutableStore._event.value = EventWrapper(event, false)
    }

    companion object {
        /** The feed card's link that asks for the notification permission instead of opening a screen. */
        const val NOTIFICATIONS_LINK = "quizclub://notifications"
    }
}
