package app.cranberry.reviews.bottomsheet

import fragmentcontainer.FragmentContainerActivity

/** Shows the reviews sheet (InAppReviewNavigationDestination) over the screen that opened it. */
class ReviewsBottomSheetContainerActivity : FragmentContainerActivity(ReviewsBottomSheetFragment::class.java)
