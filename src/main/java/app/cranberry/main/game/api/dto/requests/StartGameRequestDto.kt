package app.cranberry.main.game.api.dto.requests

import kotlinx.serialization.Serializable

/** A new game against the players named by id (the caller plays too). */
@Serializable
data class StartGameRequestDto(
    val players: List<String>,
)
