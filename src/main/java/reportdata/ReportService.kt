package reportdata

import app.cranberry.core.network.ApiResponse
import app.cranberry.data.dto.GameDto
import app.cranberry.data.dto.PlayerDto
import app.cranberry.main.report.api.dto.SetReportRequestDto

import rm.a_2
import rm.f_2
import rm.o_2
import rm.s_2

/**
 * The player and the game a report is about, and the report itself.
 */
interface ReportService {
    @f_2("v1/player/{playerId}")
    suspend fun getPlayer(@s_2("playerId") playerId: String): ApiResponse<PlayerDto>

    @f_2("v2/game/{gameId}")
    suspend fun getGame(@s_2("gameId") gameId: String): ApiResponse<GameDto>

    @o_2("v1/report")
    suspend fun report(@a_2 body: SetReportRequestDto?): ApiResponse<Unit>
}
