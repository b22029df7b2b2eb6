package startdata

import app.cranberry.core.network.ApiResponse
import app.cranberry.data.dto.PlayerDto
import app.cranberry.data.request_dto.ExchangeRequestDto
import app.cranberry.data.response_dto.AuthResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The start screen's calls: the signed-in player, and a sign-in token of another provider traded
 * for a session.
 */
interface StartService {

    /**
     * A relative path, resolved against the Retrofit's base URL. A leading slash would drop any
     * path the base URL carries.
     */
    @GET("v1/player/me")
    suspend fun checkMe(): ApiResponse<PlayerDto>

    /**
     * The request object is sent as the body, encoded by the Retrofit's converter.
     */
    @POST("v1/auth/exchange")
    suspend fun exchangeToken(@Body request: ExchangeRequestDto): ApiResponse<AuthResponseDto>
}
