/*
 * Serializable answer record: an id, an optional response and a respondedIn count.
 */
package app.cranberry.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AnswerDto(
    val id: String,
    val response: Int?,
    val respondedIn: Int,
)
