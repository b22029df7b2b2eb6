package loginsignupdata

import app.cranberry.core.network.ApiResponse
import app.cranberry.data.request_dto.AuthRequestDto
import app.cranberry.data.request_dto.ExchangeRequestDto
import app.cranberry.data.response_dto.AuthResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The login and signup calls made before a session exists: availability checks (true when no
 * player has the value yet), log-in, registration and another provider's token traded for a session.
 */
interface UnauthorisedLoginSignupService {

    /**
     * Both checks send the value as a URL-encoded query parameter, so it travels in the request
     * URL. register and login send theirs in the body instead.
     */
    @GET("v1/auth/username/available")
    suspend fun checkUsername(@Query("username") username: String): ApiResponse<Boolean>

    @GET("v1/auth/email/available")
    suspend fun checkEmail(@Query("email") email: String): ApiResponse<Boolean>

    @POST("v1/auth/register")
    suspend fun register(@Body request: AuthRequestDto): ApiResponse<AuthResponseDto>

    @POST("v1/auth/login")
    suspend fun login(@Body request: AuthRequestDto): ApiResponse<AuthResponseDto>

    @POST("v1/auth/exchange")
    suspend fun exchangeToken(@Body request: ExchangeRequestDto): ApiResponse<AuthResponseDto>
}
