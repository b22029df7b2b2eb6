package app.cranberry.navigation.core.destinations

import app.cranberry.data.parcelable.AvatarParcelable
import app.cranberry.navigation.core.NavigationDestination
import kotlinx.parcelize.Parcelize

/**
 * Value type that specifies the player to poke in a game.
 *
 * [playerId] is the opponent poked; [avatar] and [playerName] are the poking player's own, as Home
 * passes them: the sheet shows the poke as the opponent receives it, from its sender.
 */
@Parcelize
data class GamePokeNavigationDestination(
    val gameId: String,
    val playerId: String,
    val avatar: AvatarParcelable?,
    val playerName: String?
) : NavigationDestination {
    /**
     * A string name keeps this module free of a dependency on the activity; it must match the real
     * class.
     */
    override val activityClassName
        get() = "app.cranberry.main.game_poke.GamePokeContainerActivity"
}
