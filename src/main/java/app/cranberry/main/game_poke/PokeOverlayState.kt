/*
 * The overlay is either empty or holds one poke view entity.
 */
package app.cranberry.main.game_poke

import p7.GamePokeViewEntity

internal sealed interface PokeOverlayState {
    object Empty : PokeOverlayState
    data class Content(val viewEntity: GamePokeViewEntity) : PokeOverlayState
}
