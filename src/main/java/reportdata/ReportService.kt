/*
 * Declares the Retrofit endpoints behind a report. Two GET calls load a player and a game by ID,
 * and a POST call sends the report. Each is a suspend call whose result comes wrapped in
 * ApiResponse.
 */
package reportdata

import app.cranberry.core.network.ApiResponse
import app.cranberry.data.dto.GameDto
import app.cranberry.data.dto.PlayerDto
import app.cranberry.main.report.api.dto.SetReportRequestDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The player and the game a report is about, and the report itself.
 */
interface ReportService {
    @GET("v1/player/{playerId}")
    suspend fun getPlayer(@Path("playerId") playerId: String): ApiResponse<PlayerDto>

    @GET("v2/game/{gameId}")
    suspend fun getGame(@Path("gameId") gameId: String): ApiResponse<GameDto>

    @POST("v1/report")
    suspend fun report(@Body body: SetReportRequestDto?): ApiResponse<Unit>
}
