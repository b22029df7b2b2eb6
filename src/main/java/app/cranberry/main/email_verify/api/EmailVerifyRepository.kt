/*
 * Sends the code to the verification service on the IO dispatcher and reports the outcome as a
 * Result<Unit>. A successful ApiResponse becomes success, and IO or HTTP errors become the
 * matching exception wrapped in a failure.
 */
package app.cranberry.main.email_verify.api

import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.inject.SessionScope
import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.IOErrorException
import app.cranberry.core.network.Result
import app.cranberry.main.email_verify.api.dto.EmailVerifyRequestDto
import emailverifydata.EmailVerifyService
import kotlinx.coroutines.withContext

/**
 * Confirms the signed-in player's email address with the code the server mailed to it.
 */
@SessionScope
class EmailVerifyRepository(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val emailVerifyService: EmailVerifyService,
) {
    /**
     * withContext moves the network call onto the IO dispatcher, and the caller suspends until the
     * call returns.
     */
    suspend fun verifyEmail(code: String): Result<Unit> = withContext(dispatcherProvider.io) {
        try {
            when (val response = emailVerifyService.verifyEmail(EmailVerifyRequestDto(code))) {
                is ApiResponse.Success -> Result.success(Unit)
                is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
            }
        } catch (t: Throwable) {
            // Exceptions thrown by the call are returned as failures too, so callers only inspect
            // the Result.
            Result.failure(t)
        }
    }
}
