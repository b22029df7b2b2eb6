/*
 * Retrofit interface for one game: loading and starting it, cancelling it, answering its invite,
 * and fetching or updating its rounds. Every call is a suspend function that returns an
 * ApiResponse. The gameId and roundNumber values fill URL path segments, which Retrofit
 * URL-encodes by default, and calls that change something send a request DTO as the body.
 */
package gamedata

import app.cranberry.core.network.ApiResponse
import app.cranberry.data.dto.GameDto
import app.cranberry.data.dto.RoundDto
import app.cranberry.main.game.api.dto.requests.SetAnswerRequestDto
import app.cranberry.main.game.api.dto.requests.SetCategoryRequestDto
import app.cranberry.main.game.api.dto.requests.SetQuestionFeedbackRequestDto
import app.cranberry.main.game.api.dto.requests.StartGameRequestDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The game screen's calls: a game as the signed-in player sees it, its invite, its rounds (each
 * round's payload comes Base64-encoded in RoundDto.roundBytes) and its answers.
 */
interface GameService {

    /** [view] names the screen asking ("screen" for the game screen). */
    @GET("v2/game/{gameId}")
    suspend fun getGame(@Path("gameId") gameId: String, @Query("view") view: String): ApiResponse<GameDto>

    /**
     * Posts the start request and answers with the game as a GameDto.
     */
    @POST("v2/game")
    suspend fun startGame(@Body request: StartGameRequestDto): ApiResponse<GameDto>

    /**
     * Cancelling answers with a GameDto, so a caller can take the game's state after the cancel
     * from the reply.
     */
    @POST("v2/game/{gameId}/cancel")
    suspend fun cancelGame(@Path("gameId") gameId: String): ApiResponse<GameDto>

    @GET("v2/game/{gameId}/round/{roundNumber}")
    suspend fun getRound(@Path("gameId") gameId: String, @Path("roundNumber") roundNumber: Int): ApiResponse<RoundDto>

    @POST("v2/game/{gameId}/invite/accept")
    suspend fun acceptInvite(@Path("gameId") gameId: String): ApiResponse<Unit>

    @POST("v2/game/{gameId}/invite/decline")
    suspend fun declineInvite(@Path("gameId") gameId: String): ApiResponse<Unit>

    /**
     * Unlike the feedback and answer calls, which answer with Unit, setting the category answers
     * with a RoundDto.
     */
    @POST("v2/game/{gameId}/round/{roundNumber}/category")
    suspend fun setCategory(
        @Path("gameId") gameId: String,
        @Path("roundNumber") roundNumber: Int,
        @Body request: SetCategoryRequestDto,
    ): ApiResponse<RoundDto>

    @POST("v2/game/{gameId}/round/{roundNumber}/feedback")
    suspend fun setQuestionFeedback(
        @Path("gameId") gameId: String,
        @Path("roundNumber") roundNumber: Int,
        @Body request: SetQuestionFeedbackRequestDto,
    ): ApiResponse<Unit>

    @POST("v2/game/{gameId}/round/{roundNumber}/answer")
    suspend fun setAnswer(
        @Path("gameId") gameId: String,
        @Path("roundNumber") roundNumber: Int,
        @Body request: SetAnswerRequestDto,
    ): ApiResponse<Unit>
}
