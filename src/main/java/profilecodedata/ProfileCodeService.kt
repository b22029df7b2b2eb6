package profilecodedata

import app.cranberry.core.network.ApiResponse
import app.cranberry.data.dto.PlayerDto
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The profile code screen's call: a player by id.
 */
interface ProfileCodeService {

    /**
     * The id is URL-encoded into the path segment by Retrofit.
     */
    @GET("v1/player/{playerId}")
    suspend fun getPlayer(@Path("playerId") playerId: String): ApiResponse<PlayerDto>
}
