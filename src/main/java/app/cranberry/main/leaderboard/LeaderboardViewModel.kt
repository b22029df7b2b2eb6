/*
 * Holds the leaderboard screen's state and runs its loading flow. Each intent enters through
 * dispatch in its own coroutine on viewModelScope and either emits a one-off effect through the
 * store's event value or starts a fetch. A fetch asks the repository for the requested statistic
 * and location, then looks up the player's own location. If that location differs, a second
 * leaderboard is fetched before both are mapped into a view entity. A failed first fetch becomes
 * an Error state whose retry reloads non-silently, while a failed second fetch still shows the
 * first. loading and selectedTabPosition are Compose state objects shared with every mapped view
 * entity.
 */
package app.cranberry.main.leaderboard

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.cranberry.core.crossfeature.CrossFeatureEventBus
import app.cranberry.core.flow.EventWrapper
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.network.errors.UserFacingErrorType
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import app.cranberry.core.text.StringsProvider
import app.cranberry.main.leaderboard.api.LeaderboardRepository
import app.cranberry.main.leaderboard.api.dto.LeaderboardDto
import app.cranberry.navigation.core.NavigationDestination

import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import errorview.toErrorViewEntity

import kotlinx.coroutines.launch

import leaderboard.LeaderboardTracking
import leaderboardview.LeaderboardViewEntity

import mapper.ViewEntityMapper

import repository.AppRepository

class LeaderboardViewModel @AssistedInject constructor(
    @param:Assisted("statistic") private val statistic: String?,
    @param:Assisted("location") private val location: String?,
    private val crossFeatureEventBus: CrossFeatureEventBus,
    private val appRepository: AppRepository,
    private val leaderboardRepository: LeaderboardRepository,
    private val viewEntityMapper: ViewEntityMapper,
    private val stringsProvider: StringsProvider,
    val tracking: LeaderboardTracking
) : ViewModel() {
    @AssistedFactory
    interface Factory {
        fun create(@Assisted("statistic") statistic: String?, @Assisted("location") location: String?): LeaderboardViewModel
    }

    /**
     * Holds the most recently mapped content and is assigned only in onFetchedResult.
     */
    private lateinit var _viewEntity: LeaderboardViewEntity

    private val _navigation = MutableLiveData<NavigationDestination>()
    val navigation: LiveData<NavigationDestination> = _navigation

    private val _state = MutableStoreFlow<LeaderboardViewState, LeaderboardEffect>(LeaderboardViewState.EmptyState)
    val state: StoreFlow<LeaderboardViewState, LeaderboardEffect>
        get() = _state.asStoreFlow()

    /**
     * The mapper receives this object itself, not its value, so later writes reach the view
     * entity. RefreshIntent sets it to true, and each onFetchedResult call clears it.
     */
    private val loading = mutableStateOf(false)
    /**
     * Starts at tab 0. The same object is passed on every mapping, so its value carries over
     * between refreshes.
     */
    private val selectedTabPosition = mutableStateOf(0)

    /**
     * Called from the UI and, through ::dispatch, from mapped view entities and the error retry.
     * Each call launches separately, so two fetches can overlap.
     */
    fun dispatch(action: LeaderboardIntent) {
        viewModelScope.launch {
            when (action) {
                is LeaderboardIntent.InitializeIntent -> {
                    // A repeated InitializeIntent does nothing once the state has left EmptyState,
                    // so a view model that is kept alive is not fetched again.
                    startLoading()
                }
                is LeaderboardIntent.RefreshIntent -> {
                    loading.value = true
                    // A silent reload leaves the current screen in place and signals progress only
                    // through the loading flag.
                    refresh(true)
                }
                is LeaderboardIntent.BackIntent, is LeaderboardIntent.CloseIntent -> {
                    // Back and close share one effect, which the view container turns into
                    // finishing the activity.
                    _state._event.value = EventWrapper(LeaderboardEffect.NavigateBackEffect, false)
                }
                is LeaderboardIntent.Reload -> {
                    refresh(action.silent)
                }
                is LeaderboardIntent.OpenDeepLink -> {
                    _state._event.value = EventWrapper(LeaderboardEffect.OpenDeepLink(action.uri), false)
                }
            }
        }
    }

    /**
     * When not silent, the state switches to LoadingState before fetching. When silent, the
     * current state stays visible until the result replaces it.
     */
    private fun refresh(silent: Boolean) {
        if (!silent) {
            _state._state.value = LeaderboardViewState.LoadingState
            loadContent()
        } else {
            loadContent()
        }
    }

    // Loading only starts from the initial empty state
    private fun startLoading() {
        if (_state._state.value is LeaderboardViewState.EmptyState) {
            _state._state.value = LeaderboardViewState.LoadingState
            loadContent()
        }
    }

    private fun loadContent() {
        viewModelScope.launch {
            // A null statistic defaults to "trophies", and a null location defaults to "GLOBAL" on
            // the next line.
            val statistic = statistic ?: "trophies"
            leaderboardRepository.fetchLeaderboard(statistic, location ?: "GLOBAL").onFailure {
                // Only this first fetch can produce the Error state. The exception is also
                // reported to Crashlytics.
                loadError(it.mapToUserFacingErrorType())
                FirebaseCrashlytics.getInstance().recordException(it)
            }.onSuccess { data ->
                // The player's own location gets a second leaderboard when it differs from the requested one
                val location = leaderboardRepository.getMe().getOrNull()?.location
                // The local val shadows the constructor property, hence the qualified this. For
                // example, with no requested location, "GLOBAL" is fetched, and a player location
                // that is set differs from null, so a second fetch runs. If getMe fails, the
                // location is null and only one leaderboard is shown.
                if (location != null && location != this@LeaderboardViewModel.location) {
                    loadLocation(data, location)
                } else {
                    onFetchedResult(data, null)
                }
            }
        }
    }

    private fun loadLocation(data: LeaderboardDto, location: String) {
        viewModelScope.launch {
            val statistic = statistic ?: "trophies"
            // A failure here still shows the first leaderboard, without the local one.
            leaderboardRepository.fetchLeaderboard(statistic, location).onFailure {
                onFetchedResult(data, null)
                FirebaseCrashlytics.getInstance().recordException(it)
            }.onSuccess {
                onFetchedResult(data, it)
            }
        }
    }

    private fun onFetchedResult(global: LeaderboardDto, local: LeaderboardDto?) {
        loading.value = false
        // local is null when only one leaderboard was fetched or when the second fetch failed.
        // Passing ::dispatch lets the view entity send intents back to this view model.
        _viewEntity = viewEntityMapper.map(loading, selectedTabPosition, global, local, ::dispatch)
        _state._state.value = LeaderboardViewState.Content(_viewEntity)
    }

    private fun loadError(userFacingError: UserFacingErrorType) {
        val viewEntity = userFacingError.toErrorViewEntity {
            // The retry is non-silent, so LoadingState replaces the error screen before fetching
            // again.
            dispatch(LeaderboardIntent.Reload(silent = false))
        }
        _state._state.value = LeaderboardViewState.Error(viewEntity)
    }
}
