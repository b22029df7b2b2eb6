/*
 * Parcelable destination for the leaderboard activity; statistic and location are both nullable,
 * so callers may leave either unset.
 */
package app.cranberry.navigation.core.destinations

import app.cranberry.navigation.core.NavigationDestination
import kotlinx.parcelize.Parcelize

/**
 * Value type that specifies leaderboard configuration.
 */
@Parcelize
data class LeaderboardNavigationDestination(val statistic: String?, val location: String?) : NavigationDestination {
    override val activityClassName
        get() = "app.cranberry.main.leaderboard.LeaderboardActivity"
}
