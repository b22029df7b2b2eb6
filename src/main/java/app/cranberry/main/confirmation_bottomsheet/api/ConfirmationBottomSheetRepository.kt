/*
 * Runs the confirmation sheet's two server calls, logging out other devices and deleting the
 * account. Both go through one private helper that moves the request onto the IO dispatcher and
 * turns its outcome into a Result. A success carries the body. IO and HTTP errors become
 * IOErrorException and HttpErrorException failures.
 */
package app.cranberry.main.confirmation_bottomsheet.api

import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.inject.SessionScope
import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.IOErrorException
import app.cranberry.core.network.Result
import app.cranberry.data.response_dto.AuthResponseDto
import confirmationdata.ConfirmationService
import kotlinx.coroutines.withContext

/**
 * The confirmation sheet's server calls, on the IO dispatcher, as Results.
 */
@SessionScope
class ConfirmationBottomSheetRepository(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val confirmationService: ConfirmationService,
) {

    suspend fun logoutOtherDevices(): Result<AuthResponseDto> = call { confirmationService.logoutOtherDevices() }

    suspend fun deleteAccount(): Result<Unit> = call { confirmationService.deleteAccount() }

    private suspend fun <T> call(request: suspend () -> ApiResponse<T>): Result<T> = withContext(dispatcherProvider.io) {
        try {
            when (val response = request()) {
                is ApiResponse.Success -> Result.success(response.body)
                is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
            }
        } catch (t: Throwable) {
            // An exception thrown by the request is returned as a failure instead of being
            // rethrown, so callers inspect the Result rather than catching.
            Result.failure(t)
        }
    }
}
