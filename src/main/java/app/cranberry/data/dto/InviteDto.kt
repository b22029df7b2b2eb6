package app.cranberry.data.dto

import kotlinx.serialization.Serializable

/**
 * One game invite; only subtitle may be null.
 */
@Serializable
data class InviteDto(
    val id: String,
    val avatar: AvatarDto,
    val title: String,
    val subtitle: String?,
    val actionUrl: String,
)
