package leaderboarddata

import app.cranberry.core.network.ApiResponse
import app.cranberry.data.dto.PlayerDto
import app.cranberry.main.leaderboard.api.dto.LeaderboardDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The leaderboard screen's calls: a statistic's board for a location ("GLOBAL" or a location id), and the player. */
interface LeaderboardService {

    /**
     * The path is resolved against the base URL, whose own path is kept only if it ends with "/".
     * statistic is URL-encoded, so a "/" in it is sent as %2F.
     */
    @GET("v1/leaderboard/{statistic}")
    suspend fun fetchLeaderboard(
        @Path("statistic") statistic: String,
        @Query("location") location: String,
    ): ApiResponse<LeaderboardDto>

    @GET("v1/player/me")
    suspend fun getMe(): ApiResponse<PlayerDto>
}
