package app.cranberry.data.dto

import kotlinx.serialization.Serializable

/**
 * The question's prompt, decoded from an object holding its text.
 */
@Serializable
data class PromptDto(
    val text: String,
)
