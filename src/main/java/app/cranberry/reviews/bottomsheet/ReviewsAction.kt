package app.cranberry.reviews.bottomsheet

/** What the rating form sends; the sheet hands each on to its view model as a [ViewAction]. */
sealed interface ReviewsAction {
    /**
     * The star control's value, passed on as a Float without rounding.
     */
    data class RatingChanged(val rating: Float) : ReviewsAction
    data class CommentChanged(val comment: String) : ReviewsAction
    object Submit : ReviewsAction
}

/**
 * Maps each form action to exactly one view action.
 */
internal fun ReviewsAction.toViewAction(): ViewAction = when (this) {
    is ReviewsAction.RatingChanged -> ViewAction.RatingSelected(rating)
    is ReviewsAction.CommentChanged -> ViewAction.CommentChanged(comment)
    ReviewsAction.Submit -> ViewAction.Submit
}
