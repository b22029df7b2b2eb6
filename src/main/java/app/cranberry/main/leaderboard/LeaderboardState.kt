package app.cranberry.main.leaderboard

import errorview.ErrorViewEntity
import leaderboardview.LeaderboardViewEntity

internal sealed interface LeaderboardState {

    data class Content(
        val viewEntity: LeaderboardViewEntity,
    ) : LeaderboardState

    data class Error(
        val viewEntity: ErrorViewEntity,
    ) : LeaderboardState

    /**
     * Loading and empty carry no data, so each is a single shared object.
     */
    object LoadingState : LeaderboardState

    object EmptyState : LeaderboardState

}
