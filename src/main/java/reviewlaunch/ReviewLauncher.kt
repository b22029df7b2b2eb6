package reviewlaunch

import android.app.Activity
import app.cranberry.reviews.api.ReviewsRepository
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Asks Google Play for its in-app review. Without a Play Store the request fails; [onDone] runs
 * when the flow ends either way, so the sheet goes on as after a review.
 */
class ReviewLauncher(private val reviewsRepository: ReviewsRepository) {

    fun requestReview(activity: Activity, onDone: () -> Unit) {
        // A new ReviewManager is created from the given activity on each request.
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // onDone runs whether the launch succeeded or failed, so every path calls it once.
                manager.launchReviewFlow(activity, request.result).addOnCompleteListener { onDone() }
            } else {
                onDone()
            }
        }
    }
}
