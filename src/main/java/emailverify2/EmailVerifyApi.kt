package emailverify2

import app.cranberry.core.network.ApiResponse
import app.cranberry.main.email_verify.api.dto.EmailVerifyRequestDto
import rm.a_2
import rm.o_2

interface EmailVerifyApi {

    /**
     * Suspending call, so callers need a coroutine; the request travels as the body.
     */
    @o_2("v1/auth/email/verify")
    suspend fun verifyEmail(
        @a_2 body: EmailVerifyRequestDto
    ): ApiResponse<Unit>
}
