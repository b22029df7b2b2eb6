/*
 * Sends app reviews to the server and logs review-flow steps to analytics. submitReview runs on
 * the IO dispatcher and turns the service response into a Result. The tracking calls log
 * parameterless events through one analytics instance, which is obtained on first use.
 */
package app.cranberry.reviews.api

import android.app.Application
import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.inject.SessionScope
import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.IOErrorException
import app.cranberry.core.network.Result
import app.cranberry.reviews.api.dto.SetReviewRequestDto
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.withContext
import reviewsdata.ReviewsService

/**
 * The player's review of the app: a low rating's comment goes to the server, and the review flow's
 * steps are tracked.
 */
@SessionScope
class ReviewsRepository(
    private val application: Application,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val reviewsService: ReviewsService,
) {
    /**
     * Fetched on the first tracking call, not when the repository is constructed.
     */
    private val analytics by lazy { FirebaseAnalytics.getInstance(application) }

    suspend fun submitReview(rating: Int, comment: String): Result<Unit> = withContext(dispatcherProvider.io) {
        // A success becomes Result.success(Unit). A network failure becomes an IOErrorException
        // wrapping its cause. An HTTP error becomes an HttpErrorException carrying that error.
        try {
            when (val response = reviewsService.submitReview(SetReviewRequestDto(rating, comment))) {
                is ApiResponse.Success -> Result.success(Unit)
                is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
            }
        } catch (t: Throwable) {
            // Anything thrown by the call or the mapping is returned as a failure instead of
            // propagating to the caller.
            Result.failure(t)
        }
    }

    fun trackReviewFlowRouted() = analytics.logEvent("review_flow_routed", null)

    suspend fun trackReviewSubmitted() = analytics.logEvent("review_submitted", null)
}
