/*
 * Runs the poke sheet. Init publishes a single view entity, then loads the offered messages and
 * preselects the first available one. Poke sends the selected message with destination.playerId.
 * The store state moves from Empty to Content once and then stays. Loading, errors, selection and
 * sending are shown by writing the entity's mutable states, not by new store states. A successful
 * poke shows an info crouton and emits Close; a failed one shows an error crouton and leaves the
 * sheet open.
 */
package app.cranberry.main.game_poke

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
import app.cranberry.design.R
import app.cranberry.main.game_poke.api.GamePokeRepository
import app.cranberry.navigation.core.destinations.GamePokeNavigationDestination
import crouton.CroutonHost
import crouton.createInfoEntity
import crouton.toErrorEntity
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import errorview.toUserFacingErrorViewEntity
import gamepokemapping.GamePokeViewEntityMapper
import kotlinx.coroutines.launch
import p7.GamePokeAnalytics
import p7.GamePokeViewEntity
import p7.PokeMessageViewEntity

/**
 * The poke sheet: the messages the server offers, one chosen, sent to the opponent. The destination
 * names the sender, not the opponent, so the crouton names no one.
 */
internal class GamePokeViewModel @AssistedInject constructor(
    @Assisted private val destination: GamePokeNavigationDestination,
    private val gamePokeRepository: GamePokeRepository,
    private val viewEntityMapper: GamePokeViewEntityMapper,
    crossFeatureEventBus: CrossFeatureEventBus,
    private val stringsProvider: StringsProvider,
    private val globalCrouton: CroutonHost,
    val tracking: GamePokeAnalytics,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(destination: GamePokeNavigationDestination): GamePokeViewModel
    }

    /**
     * Built once and shared with the screen, so every later change is a write to one of its
     * states. The placeholder selection has available set to false, so Poke stays disabled until a
     * load picks a message.
     */
    private val viewEntity = GamePokeViewEntity(
        selectedPokeMessage = mutableStateOf(PokeMessageViewEntity("", "", false)),
        contentState = mutableStateOf(GamePokeState.Empty),
        pokeLoadingState = mutableStateOf(false),
        avatar = destination.avatar,
        playerName = destination.playerName,
    )

    private val store = MutableStoreFlow<PokeOverlayState, GamePokeEffect>(PokeOverlayState.Empty)

    val state: StoreFlow<PokeOverlayState, GamePokeEffect> get() = store.asStoreFlow()

    fun dispatch(intent: GamePokeIntent) {
        when (intent) {
            // Guarded by the store state, so a second Init neither publishes again nor reloads.
            GamePokeIntent.Init -> if (store.currentState == PokeOverlayState.Empty) {
                store.set(PokeOverlayState.Content(viewEntity))
                load()
            }
            is GamePokeIntent.Reload -> {
                // A silent reload keeps the shown messages or error until the result replaces
                // them; otherwise the spinner shows first. The error view's retry passes false, so
                // it goes back to the spinner.
                if (!intent.silent) viewEntity.contentState.value = GamePokeState.Empty
                load()
            }
            is GamePokeIntent.SelectPokeMessage ->
                if (intent.selectedPokeMessage.available) viewEntity.selectedPokeMessage.value = intent.selectedPokeMessage
            GamePokeIntent.Poke -> poke()
        }
    }

    private fun load() {
        viewModelScope.launch {
            when (val result = gamePokeRepository.getPokeMessages()) {
                is Result.Success -> {
                    val messages = viewEntityMapper.map(result.value)
                    // Every successful load preselects its first available message, replacing the
                    // player's earlier choice. When none is available, the earlier selection
                    // stays.
                    messages.firstOrNull { it.available }?.let { viewEntity.selectedPokeMessage.value = it }
                    viewEntity.contentState.value = GamePokeState.Content(messages)
                }
                is Result.Failure -> viewEntity.contentState.value = GamePokeState.Error(
                    result.exception.mapToUserFacingErrorType().toUserFacingErrorViewEntity { dispatch(GamePokeIntent.Reload(false)) },
                )
            }
        }
    }

    private fun poke() {
        val message = viewEntity.selectedPokeMessage.value
        // Drops a tap while a poke is in flight, and drops a send whose selection is unavailable,
        // such as the placeholder before any load.
        if (viewEntity.pokeLoadingState.value || !message.available) return
        viewEntity.pokeLoadingState.value = true
        viewModelScope.launch {
            // Both the id and the text of the selected message are sent, addressed with the
            // destination's playerId.
            when (val result = gamePokeRepository.poke(destination.playerId, message.id, message.message)) {
                is Result.Success -> {
                    globalCrouton.show(
                        createInfoEntity(
                            title = stringsProvider.getString(R.string.app_poke_sent_title),
                            subtitle = stringsProvider.getString(R.string.app_poke_sent_subtitle),
                        ),
                    )
                    // Close is emitted only after success; the fragment dismisses the sheet when
                    // it receives it.
                    store._event.value = EventWrapper(GamePokeEffect.Close, false)
                }
                is Result.Failure -> globalCrouton.show(result.exception.mapToUserFacingErrorType().toErrorEntity())
            }
            // Reset after either outcome, so a failed poke can be tried again.
            viewEntity.pokeLoadingState.value = false
        }
    }
}
