/*
 * Drives the profile code screen. It loads one player from ProfileCodeRepository, maps the result
 * to a view entity and a profile link, and publishes screen state and one-off events through a
 * single MutableStoreFlow. Init logs the screen view and starts loading. Share is answered only
 * after a load has succeeded and stored the link. Close emits an event for the activity to finish.
 * A failed load shows an error whose retry runs the same load again.
 */
package app.cranberry.main.profile_code

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cranberry.core.crossfeature.CrossFeatureEventBus
import app.cranberry.core.flow.EventWrapper
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.model.ErrorViewEntity
import app.cranberry.core.model.toErrorViewEntity
import app.cranberry.core.network.Result
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import app.cranberry.core.text.StringsProvider
import app.cranberry.main.R
import app.cranberry.main.profile_code.api.ProfileCodeRepository
import app.cranberry.prefs.AppRepository
import kotlinx.coroutines.launch
import p8.ProfileCodeAnalytics
import p8.ProfileCodeViewEntity
import profilecodemapping.ProfileCodeViewEntityMapper

/**
 * Loading is both the initial state and the state set at the start of every load.
 */
sealed interface ProfileCodeState {
    object Loading : ProfileCodeState
    data class Content(val viewEntity: ProfileCodeViewEntity) : ProfileCodeState
    data class Error(val viewEntity: ErrorViewEntity) : ProfileCodeState
}

sealed interface ProfileCodeAction {
    object Init : ProfileCodeAction
    object Share : ProfileCodeAction
    object Close : ProfileCodeAction
}

/**
 * One-off events for the activity, kept apart from ProfileCodeState so they are not redrawn as
 * state.
 */
sealed interface ProfileCodeEvent {
    data class Share(val text: String) : ProfileCodeEvent
    object Close : ProfileCodeEvent
}

/**
 * A player's profile code ([playerId], the signed-in player's when null): the player and the QR
 * code of their profile link, which the player can share.
 */
class ProfileCodeViewModel(
    private val appRepository: AppRepository,
    private val profileCodeRepository: ProfileCodeRepository,
    private val mapper: ProfileCodeViewEntityMapper,
    crossFeatureEventBus: CrossFeatureEventBus,
    private val stringsProvider: StringsProvider,
    private val tracker: ProfileCodeAnalytics,
    private val playerId: String?,
) : ViewModel() {

    /**
     * Starting in Loading lets the screen show the QR placeholder before Init has run.
     */
    private val store = MutableStoreFlow<ProfileCodeState, ProfileCodeEvent>(ProfileCodeState.Loading)
    val state: StoreFlow<ProfileCodeState, ProfileCodeEvent>
        get() = store.asStoreFlow()

    /**
     * Stays null until a fetch succeeds; load does not reset it.
     */
    private var link: String? = null

    fun dispatch(action: ProfileCodeAction) {
        when (action) {
            ProfileCodeAction.Init -> {
                tracker.logScreenView()
                load()
            }
            // With a null link, Share does nothing. Otherwise the shared string is the share text,
            // one space, then the link: share text T and link L give "T L".
            ProfileCodeAction.Share -> link?.let {
                send(ProfileCodeEvent.Share("${stringsProvider.getString(R.string.app_profile_share_text)} $it"))
            }
            ProfileCodeAction.Close -> send(ProfileCodeEvent.Close)
        }
    }

    private fun load() {
        // Set on every call, including a retry from the error view, so the placeholder returns
        // while the fetch runs.
        store.set(ProfileCodeState.Loading)
        viewModelScope.launch {
            // A null playerId falls back to appRepository.meId, and orEmpty keeps the argument
            // non-null when meId is null too.
            when (val result = profileCodeRepository.fetchPlayer(playerId ?: appRepository.meId.orEmpty())) {
                is Result.Success -> {
                    // The link is stored before Content is set, so by the time the share button
                    // appears, Share finds a link.
                    link = mapper.profileLink(result.value)
                    store.set(ProfileCodeState.Content(mapper.map(result.value)))
                }
                is Result.Failure -> store.set(
                    ProfileCodeState.Error(result.exception.mapToUserFacingErrorType().toErrorViewEntity { load() })
                )
            }
        }
    }

    private fun send(event: ProfileCodeEvent) {
        // Events travel through the same store as state: each one is wrapped in a new EventWrapper
        // and written to the store's event value.
        store._event.value = EventWrapper(event, false)
    }

    /**
     * playerId is the only runtime argument; ProfileCodeViewModel_Factory_Impl forwards it and the
     * graph supplies the rest.
     */
    interface Factory {
        fun create(playerId: String?): ProfileCodeViewModel
    }
}
