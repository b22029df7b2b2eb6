/*
 * Bundles the poke screen's view data: Compose mutable states for the selected message, content
 * and loading, plus optional avatar and player name.
 */
package p7

import app.cranberry.data.parcelable.AvatarParcelable
import app.cranberry.main.game_poke.GamePokeState
import androidx.compose.runtime.MutableState

data class GamePokeViewEntity(
    val selectedPokeMessage: MutableState<PokeMessageViewEntity>,
    val contentState: MutableState<GamePokeState>,
    val pokeLoadingState: MutableState<Boolean>,
    val avatar: AvatarParcelable?,
    val playerName: String?,
)
