package emailverifydata

import app.cranberry.core.network.ApiResponse
import app.cranberry.main.email_verify.api.dto.EmailVerifyRequestDto
import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2

interface EmailVerifyService {

    /**
     * Suspending call, so callers need a coroutine; the request travels as the body.
     */
    @o_2("v1/auth/email/verify")
    suspend fun verifyEmail(
        @a_2 body: EmailVerifyRequestDto
    ): ApiResponse<Unit>
}
