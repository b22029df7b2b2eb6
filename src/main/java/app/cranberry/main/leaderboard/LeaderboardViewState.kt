/*
 * Screen states for the leaderboard: content and error each carry a view entity to render, while
 * loading and empty carry no data.
 */
package app.cranberry.main.leaderboard

import errorview.ErrorViewEntity
import leaderboardview.LeaderboardViewEntity

sealed interface LeaderboardViewState {

    data class Content(
        val viewEntity: LeaderboardViewEntity,
    ) : LeaderboardViewState

    data class Error(
        val viewEntity: ErrorViewEntity,
    ) : LeaderboardViewState

    object LoadingState : LeaderboardViewState

    object EmptyState : LeaderboardViewState

}
