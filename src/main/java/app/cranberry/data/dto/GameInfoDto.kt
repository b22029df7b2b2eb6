/*
 * Serializable short game record that carries only the game id and its player list.
 */
package app.cranberry.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class GameInfoDto(
    val id: String,
    val players: List<PlayerDto>,
)
