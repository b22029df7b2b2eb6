/*
 * Serializable snapshot of one game: status, players, integer scores keyed by string, rounds,
 * optional next action and expiry, plus total round count and acceptance and playability flags.
 */
package app.cranberry.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class GameDto(
    val id: String,
    val status: GameStatus,
    val players: List<PlayerDto>,
    val score: Map<String, Int>,
    val rounds: List<RoundInfoDto>,
    val nextAction: NextAction?,
    val totalRounds: Int,
    val isAccepted: Boolean,
    val isPlayable: Boolean,
    val expiresAt: String?,
)
