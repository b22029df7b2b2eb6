/*
 * Keeps the category screen's state across visits. GameViewModel calls initialize each time the
 * screen opens, passing its callbacks, the screen's scope and the round's params, and the store is
 * reset from those params. A pick goes to GameRepository.setCategory in the screen scope. On
 * success it asks the parent for the Round screen with the returned round; on failure it clears
 * the pending pick and shows an error crouton. Back asks the parent for the overview of the same
 * game.
 */
package app.cranberry.main.game.category

import androidx.compose.runtime.mutableStateOf
import app.analytics.GameAnalyticsLogger
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import app.cranberry.data.dto.GameSetDto
import app.cranberry.main.game.GameAction
import app.cranberry.main.game.GameEffect
import app.cranberry.main.game.GameParams
import app.cranberry.main.game.GameScreen
import app.cranberry.main.game.api.GameRepository
import app.cranberry.navigation.core.destinations.GameNavigationDestination
import app.crouton.CroutonHost
import app.crouton.CroutonMessage
import gamecategory.CategoryViewEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The category screen of a round: the player picks one of the categories offered, the server
 * deals the round's questions from it, and the round starts.
 */
internal class CategoryChildViewModel(
    private val gameRepository: GameRepository,
    private val globalCrouton: CroutonHost,
    val tracking: GameAnalyticsLogger,
) {
    /**
     * dispatch must follow an initialize that received CategoryParams, because both Back and
     * select read params.
     */
    private lateinit var rootActions: (GameAction) -> Unit
    private lateinit var coroutineScope: CoroutineScope
    private lateinit var params: GameParams.CategoryParams

    private val store = MutableStoreFlow<CategoryState, Any>(CategoryState.CategoryEmpty)
    /**
     * Id of the category being sent, or null when none is. It is handed to the view entity, so the
     * screen and select() read the same state.
     */
    private val selecting = mutableStateOf<String?>(null)

    fun initialize(
        rootActions: (GameAction) -> Unit,
        rootEvents: (GameEffect) -> Unit,
        coroutineScope: CoroutineScope,
        params: GameParams?,
    ) {
        this.rootActions = rootActions
        this.coroutineScope = coroutineScope
        // The callbacks and scope are kept even for other params, but params and the store stay as
        // they were.
        if (params !is GameParams.CategoryParams) return
        this.params = params
        // Cleared on each visit, so a pick left pending when an earlier scope was cancelled does
        // not lock the list.
        selecting.value = null
        tracking.logSelectCategoryScreenView()
        // A null gameSets and an empty one both give CategoryEmpty.
        val categories = params.gameSets.orEmpty()
        store.set(
            if (categories.isEmpty()) CategoryState.CategoryEmpty
            else CategoryState.CategoryContent(
                CategoryViewEntity(params.roundIndex, params.player, params.opponent, categories, selecting)
            )
        )
    }

    fun getStoreFlow(): StoreFlow<CategoryState, Any> = store.asStoreFlow()

    fun dispatch(action: CategoryAction) {
        when (action) {
            is CategoryAction.Select -> select(action.category)
            // Back opens the overview as an existing game by id, whatever mode the game was
            // entered with.
            CategoryAction.Back -> rootActions(
                GameAction.ChangeScreen(GameScreen.Overview(GameNavigationDestination.Mode.ExistingGame(params.gameId)))
            )
        }
    }

    /** One category at a time; a refused choice leaves the list to pick again. */
    private fun select(category: GameSetDto) {
        // Taps are ignored while a request is pending, even for another category.
        if (selecting.value != null) return
        selecting.value = category.id
        // Runs in the screen scope, so leaving the screen cancels the request.
        coroutineScope.launch {
            // On success the returned round goes straight to the Round screen, together with the
            // category's name and color.
            gameRepository.setCategory(params.gameId, params.roundIndex, category.id)
                .onFailure {
                    selecting.value = null
                    globalCrouton.show(CroutonMessage.fromError(it.mapToUserFacingErrorType()))
                }
                .onSuccess { round ->
                    rootActions(
                        GameAction.ChangeScreen(
                            GameScreen.Round(
                                params.gameId, params.roundIndex, round, params.player, params.opponent,
                                category.name, category.color ?: DEFAULT_COLOR,
                            )
                        )
                    )
                }
        }
    }

    private companion object {
        /**
         * Used when the chosen category has no color. The overview mapper uses the same value.
         */
        const val DEFAULT_COLOR = "#6C63FF"
    }
}
