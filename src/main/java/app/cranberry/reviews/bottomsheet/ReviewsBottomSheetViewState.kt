package app.cranberry.reviews.bottomsheet

import entity.ReviewEntity

/** What the reviews sheet shows: nothing yet or while the in-app review runs, the rating form, a spinner or thanks. */
sealed interface ReviewsBottomSheetViewState {
    /**
     * Initial and Idle draw nothing. Rating and Success carry the entity their screens show.
     */
    object Initial : ReviewsBottomSheetViewState
    object Idle : ReviewsBottomSheetViewState
    object Loading : ReviewsBottomSheetViewState
    data class Rating(val entity: ReviewEntity) : ReviewsBottomSheetViewState
    data class Success(val entity: ReviewEntity) : ReviewsBottomSheetViewState
}
