/*
 * Keeps the profile screen's state in a StateFlow and sends one-time actions through a buffered
 * channel. dispatch is the single entry point, both for screen events and for profile-updated
 * events from the cross-feature bus. Init, reloads and pull-to-refresh all end in load, which
 * fetches the profile and maps it. A successful block or unblock call also triggers a silent load.
 * openLink parses context-menu links and turns them back into events or side effects.
 */
package app.cranberry.main.profile

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cranberry.core.crossfeature.CrossFeatureEventBus
import app.cranberry.core.model.toErrorViewEntity
import app.cranberry.core.network.Result
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import app.cranberry.core.text.StringsProvider
import app.cranberry.main.R
import app.cranberry.main.profile.api.ProfileRepository
import app.cranberry.main.profile.mappers.ProfileViewEntityMapper
import app.cranberry.medals.MedalsRepository
import app.cranberry.prefs.AppRepository
import app.crouton.CroutonHost
import app.crouton.CroutonMessage
import events.ProfileUpdatedEvent
import feed.ProfileScreenTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The own profile (the Profile tab, [identifier] null) or another player's ([identifier] their id
 * or username, [isDeeplink] when opened on its own screen): loads it, reloads it when the player
 * edits their profile, and turns the screen's actions into side effects. The context menu's
 * server-given links `quizclub://block/<id>`, `unblock/<id>`, `share?url=` and `copy?text=` are
 * handled here; any other link is opened as a deep link.
 */
class ProfileViewModel(
    crossFeatureEventBus: CrossFeatureEventBus,
    private val appRepository: AppRepository,
    private val medalsRepository: MedalsRepository,
    private val profileRepository: ProfileRepository,
    private val profileViewEntityMapper: ProfileViewEntityMapper,
    private val stringsProvider: StringsProvider,
    private val croutonHost: CroutonHost,
    private val tracker: ProfileScreenTracker,
    private val identifier: String?,
    private val isDeeplink: Boolean,
) : ViewModel() {
    /**
     * Null until the first load. Any load, including a Reload from the bus, makes it non-null, and
     * after that Init does nothing, so neither tracking nor loading repeats.
     */
    private val state = MutableStateFlow<ProfileState?>(null)
    val viewState: StateFlow<ProfileState?> get() = state

    /**
     * With BUFFERED capacity, trySend fails and the effect is dropped once the buffer is full.
     * receiveAsFlow hands each effect to only one collector.
     */
    private val sideEffects = Channel<SideEffect>(Channel.BUFFERED)
    val sideEffect: Flow<SideEffect> = sideEffects.receiveAsFlow()

    /**
     * Compose state handed to the mapper, so the shown view entity can observe refreshing without
     * a new Content. Only PullToRefresh sets it true, and every finished load clears it.
     */
    private val pullToRefreshLoadingState = mutableStateOf(false)

    init {
        viewModelScope.launch {
            // Collects for as long as viewModelScope lives. Each profile-updated event reloads
            // silently and keeps the shown content.
            crossFeatureEventBus.flow(ProfileUpdatedEvent::class).collect { dispatch(ProfileEvent.Reload(silent = true)) }
        }
    }

    fun dispatch(event: ProfileEvent) {
        when (event) {
            ProfileEvent.Init -> if (state.value == null) {
                // The profile counts as the player's own when identifier is null or equals meId.
                // For example, identifier "42" with meId "42" is tracked as the own profile.
                if (identifier == null || identifier == appRepository.meId) tracker.trackOwnProfileScreen()
                else tracker.trackPlayersProfileScreen()
                load(silent = false)
            }
            ProfileEvent.Close -> sideEffects.trySend(SideEffect.Dismiss)
            ProfileEvent.PullToRefresh -> {
                pullToRefreshLoadingState.value = true
                load(silent = true)
            }
            is ProfileEvent.Reload -> load(event.silent)
            is ProfileEvent.Navigate -> sideEffects.trySend(SideEffect.Navigate(event.destination))
            is ProfileEvent.OpenDeepLink -> openLink(event.uri)
            is ProfileEvent.Share -> sideEffects.trySend(
                SideEffect.ShareMenu(event.url, stringsProvider.getString(R.string.app_profile_share_text))
            )
            is ProfileEvent.BlockUser -> changeBlock(event.playerId, block = true)
        }
    }

    /** A silent load keeps what is shown and tells of a failure in a crouton. */
    private fun load(silent: Boolean) {
        val shown = state.value
        // A silent load with Content shown leaves the screen untouched. A silent load with Error
        // or Loading shown still switches to Loading.
        if (!silent || shown !is ProfileState.Content) state.value = ProfileState.Loading(closable = isDeeplink)
        // Loads are never cancelled, so overlapping loads each write state and the one that
        // finishes last stays.
        viewModelScope.launch {
            // Called before the fetch, in the same coroutine.
            medalsRepository.prefetchMedalImages()
            when (val result = profileRepository.fetchProfile(identifier)) {
                is Result.Success -> state.value = ProfileState.Content(
                    profileViewEntityMapper.toProfileView(isDeeplink, pullToRefreshLoadingState, result.value, ::dispatch)
                )
                is Result.Failure -> {
                    val error = result.exception.mapToUserFacingErrorType()
                    // Uses the state captured before launch, not the current one, so a failed
                    // silent refresh restores that earlier content.
                    if (silent && shown is ProfileState.Content) {
                        state.value = shown
                        croutonHost.show(CroutonMessage.fromError(error))
                    } else {
                        // The error view's retry runs a full, non-silent load.
                        state.value = ProfileState.Error(error.toErrorViewEntity { dispatch(ProfileEvent.Reload(silent = false)) })
                    }
                }
            }
            // Runs after both success and failure, so the refresh indicator always stops.
            pullToRefreshLoadingState.value = false
        }
    }

    private fun openLink(url: String) {
        val uri = Uri.parse(url)
        val id = uri.pathSegments.firstOrNull()
        when {
            // A missing scheme is null, so it also takes this branch.
            uri.scheme != LINK_SCHEME -> sideEffects.trySend(SideEffect.OpenDeepLink(url))
            // Blocking only asks for confirmation through a dialog, while unblocking runs at once.
            // A block or unblock link without an id falls through to the deep link branch.
            uri.host == "block" && id != null -> sideEffects.trySend(SideEffect.OpenBlockUserDialog(id))
            uri.host == "unblock" && id != null -> changeBlock(id, block = false)
            // If the url or text query parameter is missing, nothing happens.
            uri.host == "share" -> uri.getQueryParameter("url")?.let { dispatch(ProfileEvent.Share(it)) }
            uri.host == "copy" -> uri.getQueryParameter("text")?.let { sideEffects.trySend(SideEffect.CopyToClipboard(it)) }
            else -> sideEffects.trySend(SideEffect.OpenDeepLink(url))
        }
    }

    private fun changeBlock(playerId: String, block: Boolean) {
        viewModelScope.launch {
            val result = if (block) profileRepository.blockUser(playerId) else profileRepository.unblockUser(playerId)
            when (result) {
                is Result.Success -> {
                    val title = if (block) R.string.app_profile_blocked else R.string.app_profile_unblocked
                    croutonHost.show(CroutonMessage.create(stringsProvider.getString(title), ""))
                    // Silent, so the shown profile stays on screen while it refreshes.
                    load(silent = true)
                }
                is Result.Failure -> croutonHost.show(CroutonMessage.fromError(result.exception.mapToUserFacingErrorType()))
            }
        }
    }

    /**
     * Creates a view model for one screen's identifier and deep-link flag.
     */
    interface Factory {
        fun create(identifier: String?, isDeeplink: Boolean): ProfileViewModel
    }

    private companion object {
        const val LINK_SCHEME = "quizclub"
    }
}
