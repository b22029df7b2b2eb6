package leaderboardview

import androidx.compose.runtime.MutableState
import app.cranberry.data.dto.PlayerDto

/** A player's row on a board. */
data class LeaderboardRow(val player: PlayerDto, val rank: Int, val value: Int)

/** One board, under its title (a tab of the screen). */
data class LeaderboardSection(val title: String, val rows: List<LeaderboardRow>)

/**
 * The leaderboard screen: the statistic's name as its title, one section per board, the tab shown
 * and the pull-to-refresh indicator.
 */
data class LeaderboardViewEntity(
    val pullToRefreshLoadingState: MutableState<Boolean>,
    val title: String,
    val selectedTabPositionState: MutableState<Int>,
    val sections: List<LeaderboardSection>,
)
