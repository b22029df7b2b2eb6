package app.cranberry.navigation.core.destinations

import app.cranberry.data.parcelable.GameParcelable
import app.cranberry.navigation.core.NavigationDestination
import kotlinx.parcelize.Parcelize

/**
 * Value type that specifies the game whose summary is shown.
 */
@Parcelize
data class GameSummaryNavigationDestination(val game: GameParcelable) : NavigationDestination {
    /**
     * Must match the activity's fully qualified name exactly, because nothing checks the string at
     * compile time.
     */
    override val activityClassName
        get() = "app.cranberry.main.game_summary.GameSummaryContainerActivity"
}
