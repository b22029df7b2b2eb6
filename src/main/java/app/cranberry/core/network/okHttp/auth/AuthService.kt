package app.cranberry.core.network.okHttp.auth

import app.cranberry.core.network.ApiResponse
import app.cranberry.data.response_dto.AuthResponseDto
import retrofit2.http.POST

/**
 * Renews the session token; the call is signed with the current (expired) token.
 */
interface AuthService {
    /**
     * Relative path, resolved against the Retrofit base URL.
     */
    @POST("v1/auth/refresh")
    suspend fun refreshToken(): ApiResponse<AuthResponseDto>
}
