package app.cranberry.main.game.api.dto.requests

import app.cranberry.data.dto.AnswerDto
import kotlinx.serialization.Serializable

/** The player's answer to the round's next question. */
@Serializable
data class SetAnswerRequestDto(
    val answer: AnswerDto,
)
