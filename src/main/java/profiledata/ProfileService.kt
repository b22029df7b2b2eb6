package profiledata

import app.cranberry.core.network.ApiResponse
import app.cranberry.main.profile.api.dto.ProfileDto
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The profile calls: a player's profile (the signed-in player's without an id), and blocking or
 * unblocking a player.
 */
interface ProfileService {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null id asks for the
     * signed-in player.
     */
    @GET("v1/profile")
    suspend fun fetchProfile(@Query("playerId") id: String?): ApiResponse<ProfileDto>

    /**
     * Retrofit throws IllegalArgumentException for a null path value, so a player id is required
     * here.
     */
    @POST("v1/player/{playerId}/block")
    suspend fun blockUser(@Path("playerId") id: String?): ApiResponse<Unit>

    @DELETE("v1/player/{playerId}/block")
    suspend fun unblockUser(@Path("playerId") id: String?): ApiResponse<Unit>
}
