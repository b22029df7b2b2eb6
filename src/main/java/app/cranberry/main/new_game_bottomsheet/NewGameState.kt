/*
 * The screen is either still loading or shows a NewGameViewEntity.
 */
package app.cranberry.main.new_game_bottomsheet

import app.newgame.NewGameViewEntity

sealed interface NewGameState {
    object Loading : NewGameState
    data class Content(val viewEntity: NewGameViewEntity) : NewGameState
}
