/*
 * Actions the poke screen can request: first load, reload (optionally silent), choosing a poke
 * message, and sending the poke.
 */
package app.cranberry.main.game_poke

import p7.PokeMessageViewEntity

internal sealed interface GamePokeIntent {

    data object Init : GamePokeIntent

    data class Reload(
        val silent: Boolean,
    ) : GamePokeIntent

    data class SelectPokeMessage(
        val selectedPokeMessage: PokeMessageViewEntity,
    ) : GamePokeIntent

    data object Poke : GamePokeIntent
}
