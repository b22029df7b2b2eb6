package app.cranberry.main.game.api.dto.requests

import kotlinx.serialization.Serializable

/** Whether the player liked a question of the round. */
@Serializable
data class SetQuestionFeedbackRequestDto(
    val questionId: String,
    val isLiked: Boolean,
)
