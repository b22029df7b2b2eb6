/*
 * Screen state for poke messages: nothing yet, a loaded list of messages, or an error carrying its
 * view data.
 */
package app.cranberry.main.game_poke

import app.cranberry.core.model.ErrorViewEntity
import p7.PokeMessageViewEntity

sealed interface GamePokeState {

    object Empty : GamePokeState

    data class Content(
        val pokeMessages: List<PokeMessageViewEntity>,
    ) : GamePokeState

    data class Error(
        val viewEntity: ErrorViewEntity,
    ) : GamePokeState
}
