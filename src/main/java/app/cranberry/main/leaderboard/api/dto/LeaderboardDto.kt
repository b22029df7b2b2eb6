package app.cranberry.main.leaderboard.api.dto

import app.cranberry.data.dto.PlayerDto
import kotlinx.serialization.Serializable

/** A board: the statistic's name, the place it ranks (a location's name, or the world) and its placements, best first. */
@Serializable
data class LeaderboardDto(
    val name: String,
    val location: String,
    val placements: List<Placement>,
)

/** A player's place on a board: the rank and the statistic's value. */
@Serializable
data class Placement(
    val player: PlayerDto,
    val rank: Int,
    val value: Int,
)
