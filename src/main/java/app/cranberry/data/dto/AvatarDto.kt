package app.cranberry.data.dto

import kotlinx.serialization.Serializable

/**
 * Only altText is required; source, altColor and actionUrl default to null.
 */
@Serializable
data class AvatarDto(
    val source: SourceDto? = null,
    val altText: String,
    val altColor: String? = null,
    val actionUrl: String? = null,
)
