package resetpassworddata

import app.cranberry.core.network.ApiResponse
import app.cranberry.main.reset_password.api.dto.ResetPasswordRequestDto
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Sets a new password; the server takes each reset token once.
 */
interface ResetPasswordService {

    /**
     * This path is relative, so it resolves against the Retrofit builder's base URL.
     */
    @POST("v1/auth/password/reset")
    suspend fun resetPassword(@Body request: ResetPasswordRequestDto): ApiResponse<Unit>
}
