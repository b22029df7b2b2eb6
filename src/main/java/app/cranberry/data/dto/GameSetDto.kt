/*
 * Serializable game set record with a required id and name; color, image and thumbnail may be
 * null.
 */
package app.cranberry.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class GameSetDto(
    val id: String,
    val name: String,
    val color: String?,
    val image: SourceDto?,
    val thumbnail: SourceDto?
)
