/*
 * Converts a question DTO to a parcelable by handing its prompt and each selectable response to
 * the two smaller mappers below, which copy only the text. Set id and correct responses pass
 * through unchanged.
 */
package app.cranberry.mapper

import app.cranberry.data.dto.PromptDto
import app.cranberry.data.dto.QuestionDto
import app.cranberry.data.dto.SelectableResponseDto
import app.cranberry.data.parcelable.PromptParcelable
import app.cranberry.data.parcelable.QuestionParcelable
import app.cranberry.data.parcelable.SelectableResponseParcelable

fun QuestionDto.toParcelable() = QuestionParcelable(
    id, setId, prompt.toParcelable(),
    responses.map { it.toParcelable() },
    correctResponses
)

fun PromptDto.toParcelable() = PromptParcelable(text)

fun SelectableResponseDto.toParcelable() = SelectableResponseParcelable(text)
