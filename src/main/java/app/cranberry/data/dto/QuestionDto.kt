/*
 * Serializable question record with ids, a prompt, selectable responses and an integer list of
 * correct responses.
 */
package app.cranberry.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class QuestionDto(
    val id: String,
    val setId: String,
    val prompt: PromptDto,
    val responses: List<SelectableResponseDto>,
    val correctResponses: List<Int>,
)
