package app.cranberry.main.profile.api.dto

import kotlinx.serialization.Serializable

/**
 * A player's profile as the server lays it out: its components (header, buttons, tabs) and the
 * actions of its context menu.
 */
@Serializable
data class ProfileDto(
    val components: List<Component>,
    val contextActions: List<ContextAction>? = null,
)

/** One of the header's statistics, e.g. "Wins" and "12". */
@Serializable
data class Statistic(val name: String, val value: String)

/** A badge shown beside the player's name. */
@Serializable
data class Badge(val name: String, val color: String? = null)

/** Whether the player is around; UNKNOWN when the player hides it. */
@Serializable
enum class ActivityStatus { ONLINE, OFFLINE, UNKNOWN }

/** A category's cell: its name, a subtitle and the player's value in it. */
@Serializable
data class CategoryCell(
    val name: String,
    val subtitle: String,
    val value: String,
    val color: String? = null,
    val backgroundColor: String? = null,
    val backgroundImage: app.cranberry.data.dto.SourceDto? = null,
)

/** A leaderboard the player stands on, with their place; actionUrl opens the board. */
@Serializable
data class LeaderboardCell(
    val icon: String,
    val title: String,
    val subtitle: String,
    val value: String,
    val color: String? = null,
    val actionUrl: String? = null,
)
