package newgamedata

import app.cranberry.core.network.ApiResponse
import app.cranberry.data.dto.GameDto
import app.cranberry.data.dto.PlayerDto
import app.cranberry.main.new_game_bottomsheet.api.dto.FeedNewGameDto
import app.cranberry.main.new_game_bottomsheet.api.dto.requests.SetNewGameRequestDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The new-game sheet's calls: its suggestions, a new game against chosen players or a random
 * opponent, and the player search.
 */
interface NewGameService {

    /**
     * GET and POST share the path v1/game/new. Only the HTTP method tells fetching suggestions
     * apart from creating a game.
     */
    @GET("v1/game/new")
    suspend fun feedNewGame(): ApiResponse<FeedNewGameDto>

    @POST("v1/game/new")
    suspend fun newGame(@Body request: SetNewGameRequestDto): ApiResponse<GameDto>

    /**
     * The search text is sent as the query parameter "query", URL-encoded by Retrofit.
     */
    @GET("v1/player/search")
    suspend fun searchPlayer(@Query("query") query: String): ApiResponse<List<PlayerDto>>
}
