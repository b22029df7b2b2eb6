package app.cranberry.main.reset_password.api

import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.inject.SessionScope
import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.IOErrorException
import app.cranberry.core.network.Result
import app.cranberry.main.reset_password.api.dto.ResetPasswordRequestDto
import kotlinx.coroutines.withContext
import resetpassworddata.ResetPasswordService

/**
 * Sets a new password with the token of a mailed reset link.
 */
@SessionScope
class ResetPasswordRepository(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val resetPasswordService: ResetPasswordService,
) {
    suspend fun resetPassword(token: String, password: String): Result<Unit> = withContext(dispatcherProvider.io) {
        try {
            when (val response = resetPasswordService.resetPassword(ResetPasswordRequestDto(token, password))) {
                is ApiResponse.Success -> Result.success(Unit)
                is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
            }
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }
}
