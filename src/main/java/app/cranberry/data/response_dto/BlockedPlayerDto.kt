/*
 * Serializable player summary nested inside each block entry, with an avatar that may decode as
 * null.
 */
package app.cranberry.data.response_dto

import app.cranberry.data.dto.AvatarDto
import kotlinx.serialization.Serializable

@Serializable
data class BlockedPlayerDto(
    val id: String,
    val username: String,
    val name: String,
    val avatar: AvatarDto?
)
