/*
 * Serializable response wrapper whose blocks list decodes each entry into a BlockDto.
 */
package app.cranberry.data.response_dto

import kotlinx.serialization.Serializable

@Serializable
data class BlockedPlayersResponseDto(
    val blocks: List<BlockDto>
)
