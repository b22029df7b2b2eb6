package reviewsdata

import app.cranberry.core.network.ApiResponse
import app.cranberry.reviews.api.dto.SetReviewRequestDto
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Sends the player's own review of the app to the server.
 */
interface ReviewsService {

    /**
     * This path is relative, so it resolves against the Retrofit builder's base URL.
     */
    @POST("v1/review")
    suspend fun submitReview(@Body request: SetReviewRequestDto): ApiResponse<Unit>
}
