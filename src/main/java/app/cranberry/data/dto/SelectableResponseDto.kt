/*
 * Serializable wrapper holding a single text value for a selectable response.
 */
package app.cranberry.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class SelectableResponseDto(
    val text: String,
)
