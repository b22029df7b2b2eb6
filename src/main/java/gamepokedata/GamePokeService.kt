/*
 * Retrofit interface for pokes, where both calls suspend and return an ApiResponse.
 * getPokeMessages returns a list of message DTOs, and sendPoke puts the player id in the path and
 * sends a SetPokeRequestDto body.
 */
package gamepokedata

import app.cranberry.core.network.ApiResponse
import app.cranberry.main.game_poke.api.dto.PokeMessageDto
import app.cranberry.main.game_poke.api.dto.SetPokeRequestDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The poke messages offered, and a poke sent to a player. */
interface GamePokeService {

    @GET("v1/poke/messages")
    suspend fun getPokeMessages(): ApiResponse<List<PokeMessageDto>>

    @POST("v1/player/{playerId}/poke")
    suspend fun sendPoke(@Path("playerId") playerId: String, @Body request: SetPokeRequestDto): ApiResponse<Unit>
}
