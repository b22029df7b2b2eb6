package homedata

import app.cranberry.core.network.ApiResponse
import app.cranberry.main.home.api.dto.FeedDto
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The Home feed's endpoints: the feed made from the player's games and invites, dismissing one of
 * its info cards, and answering an invite in it.
 */
interface HomeService {

    @GET("v1/feed")
    suspend fun fetchFeed(): ApiResponse<FeedDto>

    /**
     * Retrofit percent-encodes each id into the path, so an id holding a slash still fills one
     * segment.
     */
    @POST("v1/feed/cards/{itemId}/dismiss")
    suspend fun dismissItem(@Path("itemId") itemId: String): ApiResponse<Unit>

    @POST("v1/feed/invites/{inviteId}/accept")
    suspend fun acceptInvite(@Path("inviteId") inviteId: String): ApiResponse<Unit>

    @POST("v1/feed/invites/{inviteId}/decline")
    suspend fun declineInvite(@Path("inviteId") inviteId: String): ApiResponse<Unit>
}
