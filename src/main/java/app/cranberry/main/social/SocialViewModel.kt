/*
 * Drives the social screen from actions sent through dispatch, which either fetch from the
 * repository or emit one-off navigation and deep-link events on the store. Each fetch runs in
 * viewModelScope and ends by writing Error or Content into the store's state. Feed events from the
 * cross-feature bus, subscribed in init, also trigger reloads. The isLoading state is shared with
 * the mapped view entity.
 */
package app.cranberry.main.social

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.cranberry.core.crossfeature.CrossFeatureEvent
import app.cranberry.core.crossfeature.CrossFeatureEventBus
import app.cranberry.core.flow.EventWrapper
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.network.Result
import app.cranberry.core.network.errors.UserFacingErrorType
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import app.cranberry.main.social.api.SocialRepository
import app.cranberry.main.social.api.dto.SocialDto
import app.cranberry.navigation.core.NavigationDestination

import com.google.firebase.crashlytics.FirebaseCrashlytics

import feedsync.FeedRefreshedEvent

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

import p9.SocialAnalytics
import p9.SocialViewEntity

import socialmapping.SocialViewEntityMapper

import errorview.ErrorViewEntityFactory

import feedupdates.FeedUpdatedEvent

class SocialViewModel(
    val eventBus: CrossFeatureEventBus,
    private val repository: SocialRepository,
    private val viewEntityMapper: SocialViewEntityMapper,
    val tracking: SocialAnalytics
) : ViewModel() {

    private val mutableNavigation = MutableLiveData<NavigationDestination>()
    val navigation: LiveData<NavigationDestination> = mutableNavigation

    /**
     * Holds the screen state, starting at NotStarted, plus a separate event slot for navigation
     * and deep-link events.
     */
    private val store = MutableStoreFlow<SocialViewState, SocialViewEvent>(SocialViewState.NotStarted)

    private var currentViewEntity: SocialViewEntity? = null

    /**
     * Set true by pull-to-refresh and back to false only after a successful fetch is mapped.
     */
    private var isLoading = mutableStateOf(false)

    val stateFlow: StoreFlow<SocialViewState, SocialViewEvent>
        get() = store.asStoreFlow()

    init {
        subscribeFeedChanges()
    }

    /**
     * Pull-to-refresh reloads silently, so the old content stays until new content replaces it;
     * navigation and deep links become events, not state.
     */
    fun dispatch(action: SocialViewAction) {
        when (action) {
            is SocialViewAction.Init -> loadIfNotStarted()
            is SocialViewAction.Reload -> reload(silent = action.silent)
            is SocialViewAction.PullToRefresh -> { isLoading.value = true; reload(silent = true) }
            is SocialViewAction.Navigate -> store._event.value = EventWrapper(SocialViewEvent.NavigateTo(action.destination), false)
            is SocialViewAction.OpenDeepLink -> store._event.value = EventWrapper(SocialViewEvent.OpenDeepLink(action.url), false)
        }
    }

    /**
     * Only an Init that arrives while the state is still NotStarted fetches; later Init actions do
     * nothing.
     */
    private fun loadIfNotStarted() {
        if (store._state.value is SocialViewState.NotStarted) {
            store._state.value = SocialViewState.Loading

            loadContent()
        }
    }

    /**
     * Failures become an Error state and are reported to Crashlytics, successes go through
     * onFetchedResult. Overlapping calls each launch their own coroutine, so whichever finishes
     * last sets the state.
     */
    private fun loadContent() {
        viewModelScope.launch {
            val result = repository.fetchSocial()
            if (result is Result.Failure) {
                val cause = result.exception
                setErrorState(cause.mapToUserFacingErrorType())
                FirebaseCrashlytics.getInstance().recordException(cause)
            }
            if (result is Result.Success) {
                onFetchedResult(result.value)
            }
        }
    }

    /**
     * The error view's retry callback dispatches a non-silent Reload, so retrying shows Loading
     * again.
     */
    private fun setErrorState(userFacingError: UserFacingErrorType) {
        store._state.value = SocialViewState.Error(ErrorViewEntityFactory.create(userFacingError) {
            dispatch(SocialViewAction.Reload(false))
        })
    }

    /**
     * If the mapper returns null, the state stays as it was, for example still Loading, but
     * isLoading is reset either way.
     */
    private fun onFetchedResult(result: SocialDto) {
        val viewEntity = viewEntityMapper.map(isLoading, result, ::dispatch)
        currentViewEntity = viewEntity
        if (viewEntity != null) {
            store._state.value = SocialViewState.Content(viewEntity)
        }
        isLoading.value = false
    }

    /**
     * A silent reload keeps the current state on screen while fetching; a non-silent one switches
     * to Loading first.
     */
    private fun reload(silent: Boolean) {
        if (!silent) {
            store._state.value = SocialViewState.Loading

            loadContent()
        } else {
            loadContent()
        }
    }

    /**
     * FeedUpdatedEvent causes a visible reload and FeedRefreshedEvent a silent one, for as long as
     * viewModelScope lives.
     */
    private fun subscribeFeedChanges() = viewModelScope.launch {
        eventBus.flow(FeedUpdatedEvent::class, FeedRefreshedEvent::class).collect(object : FlowCollector<CrossFeatureEvent> {
            override suspend fun emit(value: CrossFeatureEvent) {
                if (value is FeedUpdatedEvent) {
                    reload(silent = false)
                } else if (value is FeedRefreshedEvent) {
                    reload(silent = true)
                }
            }
        })
    }
}
