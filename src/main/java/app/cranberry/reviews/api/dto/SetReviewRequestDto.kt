package app.cranberry.reviews.api.dto

import kotlinx.serialization.Serializable

/**
 * A player's rating of the app (1 to 5 stars) with their comment.
 */
@Serializable
data class SetReviewRequestDto(
    val rating: Int,
    val comment: String,
)
