/*
 * Turns a main leaderboard DTO and an optional location DTO into a LeaderboardViewEntity: each DTO
 * becomes a titled section whose rows copy player, rank and value from its placements. The Compose
 * states are passed into the entity unchanged.
 */
package valvanex

import app.cranberry.main.leaderboard.LeaderboardIntent
import app.cranberry.main.leaderboard.api.dto.LeaderboardDto
import app.cranberry.main.leaderboard.api.dto.Placement

import leaderboardview.LeaderboardRow
import leaderboardview.LeaderboardSection
import leaderboardview.LeaderboardViewEntity

import androidx.compose.runtime.MutableState

class LeaderboardStateMapper {

    private fun toRow(placement: Placement): LeaderboardRow {

        return LeaderboardRow(
            placement.player, placement.rank, placement.value
        )
    }

    private fun toSection(title: String, placements: List<Placement>): LeaderboardSection {

        val rows = placements.map { toRow(it) }

        return LeaderboardSection(title, rows)
    }

    fun map(
        pullToRefreshLoadingState: MutableState<Boolean>,
        selectedTabPositionState: MutableState<Int>,
        main: LeaderboardDto,
        location: LeaderboardDto?,
        dispatch: (LeaderboardIntent) -> Unit
    ): LeaderboardViewEntity {

        // The main section is always first and the location section, when present, second, so the
        // list holds one or two sections.
        val sections = mutableListOf<LeaderboardSection>()

        // Section titles are prefixed with a globe emoji (main board) or a pin emoji (location board).
        sections.add(toSection("\uD83C\uDF0D " + main.location, main.placements))

        if (location != null) {

            sections.add(toSection("\uD83D\uDCCD " + location.location, location.placements))
        }

        // The entity's title comes from main.name, never from the location board.
        return LeaderboardViewEntity(pullToRefreshLoadingState, main.name, selectedTabPositionState, sections)
    }
}
