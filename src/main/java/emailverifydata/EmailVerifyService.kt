/*
 * Retrofit endpoint that POSTs the email verification request body and suspends until an
 * ApiResponse without a payload arrives.
 */
package emailverifydata

import app.cranberry.core.network.ApiResponse
import app.cranberry.main.email_verify.api.dto.EmailVerifyRequestDto
import retrofit2.http.Body
import retrofit2.http.POST

interface EmailVerifyService {

    @POST("v1/auth/email/verify")
    suspend fun verifyEmail(
        @Body body: EmailVerifyRequestDto
    ): ApiResponse<Unit>
}
