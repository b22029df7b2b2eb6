/*
 * Sends the reset request on the IO dispatcher and turns the service's ApiResponse into a Result.
 * Success gives Unit. IO errors become IOErrorException and HTTP errors become HttpErrorException.
 */
package app.cranberry.forgot_password.api

import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.IOErrorException
import app.cranberry.core.network.Result
import app.cranberry.core.inject.SessionScope
import app.cranberry.forgot_password.api.dto.ForgotPasswordRequestDto
import forgotpassworddata.ForgotPasswordService
import kotlinx.coroutines.withContext

/**
 * Asks the server to mail a password reset link.
 */
@SessionScope
class ForgotPasswordRepository(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val forgotPasswordService: ForgotPasswordService,
) {
    suspend fun resetPassword(email: String): Result<Unit> = withContext(dispatcherProvider.io) {
        // Anything else the call throws is returned as a failure instead of being rethrown, so
        // callers get every error through the Result.
        try {
            when (val response = forgotPasswordService.forgotPassword(ForgotPasswordRequestDto(email))) {
                is ApiResponse.Success -> Result.success(Unit)
                is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
            }
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }
}
