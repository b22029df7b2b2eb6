/*
 * Serializable record of one response, with its timing, correctness and awards.
 */
package app.cranberry.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ResponseDto(
    val id: String,
    val response: Int? = -1,
    val respondedIn: Long,
    val respondedCorrectly: Boolean?,
    val trophiesAwarded: Int,
    val feedbackGiven: Boolean? = null,
    val medalsAwarded: List<MedalDto>? = null,
)
