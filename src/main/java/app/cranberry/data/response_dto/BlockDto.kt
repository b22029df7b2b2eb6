/*
 * Serializable block entry pairing its id and nested player data with two unparsed string fields.
 */
package app.cranberry.data.response_dto

import kotlinx.serialization.Serializable

@Serializable
data class BlockDto(
    val id: String,
    val blockedPlayer: BlockedPlayerDto,
    val blockedAt: String,
    val unblockableAfter: String
)
