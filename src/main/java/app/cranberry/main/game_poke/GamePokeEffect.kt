/*
 * Defines one-off outcomes the poke screen can emit: closing, navigating to a destination, or
 * sharing a URL with optional text.
 */
package app.cranberry.main.game_poke

import app.cranberry.navigation.core.NavigationDestination

internal sealed interface GamePokeEffect {

    object Close : GamePokeEffect

    data class Navigate(
        val destination: NavigationDestination,
        val clear: Boolean,
    ) : GamePokeEffect

    data class ShareProfile(
        val url: String,
        val text: String?,
    ) : GamePokeEffect
}
