package app.cranberry.navigation.core.destinations

import android.os.Parcelable
import app.cranberry.navigation.core.NavigationDestination
import kotlinx.parcelize.Parcelize

/**
 * Value type that specifies a new game or an existing game.
 */
@Parcelize
data class GameNavigationDestination(val mode: Mode) : NavigationDestination {
    /**
     * The activity is named by a string rather than a class reference, so renaming or moving that
     * activity breaks this destination without a compile error.
     */
    override val activityClassName
        get() = "app.cranberry.main.game.GameActivity"

    /**
     * Implementations must be Parcelable, since the mode travels inside this parcelized
     * destination.
     */
    interface Mode : Parcelable {
        /**
         * Specifies a new game.
         * @param playerIds the players' IDs.
         */
        @Parcelize
        data class NewGame(val playerIds: List<String>) : Mode

        /**
         * Specifies an existing game.
         * @param gameId the game's ID.
         */
        @Parcelize
        data class ExistingGame(val gameId: String) : Mode
    }
}
