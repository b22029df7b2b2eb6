/*
 * Keeps the summary's view entity, which is mapped once from the game, and turns the screen's two
 * actions into effects. A rematch asks the repository for a new game against the opponent and, on
 * success, navigates into it; a failure shows in the global crouton. Closing opens the review
 * sheet after an outright win and otherwise just closes.
 */
package app.cranberry.main.game_summary

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cranberry.core.flow.EventWrapper
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.network.Result
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import app.cranberry.data.parcelable.GameParcelable
import app.cranberry.main.game_summary.api.GameSummaryRepository
import app.cranberry.navigation.core.destinations.GameNavigationDestination
import app.cranberry.navigation.core.destinations.InAppReviewNavigationDestination
import app.cranberry.reviews.api.ReviewsRepository
import crouton.CroutonHost
import crouton.toErrorEntity
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import gamesummary2.GameSummaryAnalytics
import gamesummary2.GameSummaryViewEntity
import gamesummarymapping.GameSummaryViewEntityMapper
import kotlinx.coroutines.launch
import repository.AppRepository

/**
 * A finished game's summary: the result, both players' figures, a rematch against the same
 * opponent, and after a win the app review sheet on the way out.
 */
internal class GameSummaryViewModel @AssistedInject constructor(
    @Assisted game: GameParcelable,
    appRepository: AppRepository,
    private val gameSummaryRepository: GameSummaryRepository,
    reviewsRepository: ReviewsRepository,
    viewEntityMapper: GameSummaryViewEntityMapper,
    private val globalCrouton: CroutonHost,
    val tracking: GameSummaryAnalytics,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(game: GameParcelable): GameSummaryViewModel
    }

    /**
     * True while a rematch call runs. The mapper puts this state into the view entity, so the
     * button's spinner follows it without any new store state.
     */
    private val continuePlayingLoading = mutableStateOf(false)

    private val store = MutableStoreFlow<GameSummaryViewEntity, GameSummaryEffect>(
        viewEntityMapper.toSummaryState(continuePlayingLoading, game, ::dispatch),
    )

    val state: StoreFlow<GameSummaryViewEntity, GameSummaryEffect> get() = store.asStoreFlow()

    /** Only a win outright (not a draw) asks for a review. */
    private val won = store.currentState.let {
        // Must stay below store, because property initializers run in order and this one reads the
        // store's state. Equal flags (a draw) never count; otherwise the winning side's id is
        // compared with the current player's, once.
        it.winEntity.player1Win != it.winEntity.player2Win &&
            (if (it.winEntity.player1Win) it.player1.id else it.player2.id) == appRepository.meId
    }

    fun dispatch(action: GameSummaryAction) {
        when (action) {
            GameSummaryAction.ContinuePlaying -> continuePlaying()
            GameSummaryAction.Close ->
                send(if (won) GameSummaryEffect.Navigate(InAppReviewNavigationDestination()) else GameSummaryEffect.Close)
        }
    }

    private fun continuePlaying() {
        // Taps while a call is running are ignored, so repeated taps start no second game.
        if (continuePlayingLoading.value) return
        continuePlayingLoading.value = true
        viewModelScope.launch {
            when (val result = gameSummaryRepository.newGame(store.currentState.opponentId)) {
                is Result.Success -> send(GameSummaryEffect.Navigate(GameNavigationDestination(GameNavigationDestination.Mode.ExistingGame(result.value.id))))
                is Result.Failure -> globalCrouton.show(result.exception.mapToUserFacingErrorType().toErrorEntity())
            }
            // Reset after either outcome, so a failed rematch can be tried again.
            continuePlayingLoading.value = false
        }
    }

    private fun send(effect: GameSummaryEffect) {
        // Effects leave through the store's event, which the fragment collects and acts on.
        store._event.value = EventWrapper(effect, false)
    }
}
