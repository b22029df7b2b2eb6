package gamesummarydata

import app.cranberry.core.network.ApiResponse
import app.cranberry.data.dto.GameDto
import app.cranberry.main.game_summary.api.dto.SetNewGameRequestDto
import retrofit2.http.Body
import retrofit2.http.POST

/** The summary's rematch: a new game against the same opponent (the new-game sheet's endpoint). */
internal interface GameSummaryService {

    /**
     * The response carries the created game. The body is serialised by the configured converter.
     */
    @POST("v1/game/new")
    suspend fun newGame(@Body request: SetNewGameRequestDto): ApiResponse<GameDto>
}
