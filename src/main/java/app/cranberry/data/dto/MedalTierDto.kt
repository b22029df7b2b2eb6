/*
 * Serializable medal tier with a threshold; a missing awarded decodes as false and a missing icon
 * as null.
 */
package app.cranberry.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MedalTierDto(
    val id: String,
    val description: String,
    val threshold: Int,
    val awarded: Boolean? = false,
    val icon: SourceDto? = null,
)
