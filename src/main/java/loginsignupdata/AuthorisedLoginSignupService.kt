package loginsignupdata

import app.cranberry.core.network.ApiResponse
import app.cranberry.data.response_dto.AuthResponseDto
import app.cranberry.data.response_dto.LocationsResponseDto
import app.cranberry.data.response_dto.PlayerDataRequestDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The onboarding calls of the signed-in player: the locations to pick from, and the profile data
 * each step gives, answered with the session and the steps still due.
 */
interface AuthorisedLoginSignupService {

    @GET("v1/locations")
    suspend fun getLocations(): ApiResponse<LocationsResponseDto>

    /**
     * The request is serialized by the converter of the Retrofit this service is created on. The
     * answer has the same type that register, login and exchangeToken return.
     */
    @POST("v1/player/me/onboarding")
    suspend fun updatePlayerData(@Body request: PlayerDataRequestDto): ApiResponse<AuthResponseDto>
}
