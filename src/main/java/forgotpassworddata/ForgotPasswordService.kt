package forgotpassworddata

import app.cranberry.core.network.ApiResponse
import app.cranberry.forgot_password.api.dto.ForgotPasswordRequestDto
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The forgot-password call: the server mails a reset link to the address, if a player has it.
 */
interface ForgotPasswordService {

    /**
     * Relative path, resolved against the builder's base URL; the reply carries no payload, only
     * success or failure.
     */
    @POST("v1/auth/password/forgot")
    suspend fun forgotPassword(@Body request: ForgotPasswordRequestDto): ApiResponse<Unit>
}
