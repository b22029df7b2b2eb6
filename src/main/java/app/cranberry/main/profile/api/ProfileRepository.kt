/*
 * Wraps three profile service calls (fetching a profile, blocking a user and unblocking a user) so
 * each runs on the IO dispatcher and returns one Result instead of an ApiResponse. Each method
 * takes the same two stages: the service response is normalized and any thrown exception is caught
 * into a Result, then that Result is flattened so HTTP and IO API errors become failures holding
 * HttpErrorException or IOErrorException. The class keeps no mutable state, so the calls need no
 * particular order.
 */
package app.cranberry.main.profile.api

import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.inject.SessionScope
import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.IOErrorException
import app.cranberry.core.network.Result
import app.cranberry.main.profile.api.dto.ProfileDto

import profiledata.ProfileService

import kotlinx.coroutines.withContext

@SessionScope
class ProfileRepository(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val profileService: ProfileService,
) {
    /**
     * The id, null included, goes to the service unchecked.
     */
    suspend fun fetchProfile(id: String?): Result<ProfileDto> {
        return withContext(dispatcherProvider.io) {
            val result: Result<ApiResponse<ProfileDto>> = try {
                // Success is rebuilt from its body and status, and both error kinds pass through
                // untouched; the when covers all three ApiResponse cases.
                val response = when (val response = profileService.fetchProfile(id)) {
                    is ApiResponse.Success -> ApiResponse.Success(response.body, response.status)
                    is ApiResponse.ApiError.Http, is ApiResponse.ApiError.IO -> response
                }
                Result.success(response)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // Turns the API response into a plain result, wrapping API errors as exceptions
            when (result) {
                is Result.Failure -> Result.failure(result.exception)
                is Result.Success -> when (val value = result.value) {
                    is ApiResponse.Success -> Result.success(value.body)
                    is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(value.t))
                    is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(value.httpError))
                }
            }
        }
    }

    suspend fun blockUser(id: String?): Result<Unit> {
        return withContext(dispatcherProvider.io) {
            val result: Result<ApiResponse<Unit>> = try {
                // The success body is replaced with Unit, so callers learn only whether the block
                // succeeded or which error kind occurred.
                val response = when (val response = profileService.blockUser(id)) {
                    is ApiResponse.Success -> ApiResponse.Success(Unit, response.status)
                    is ApiResponse.ApiError.Http, is ApiResponse.ApiError.IO -> response
                }
                Result.success(response)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // For example, an Http error becomes Result.failure(HttpErrorException(httpError)),
            // and a success becomes Result.success(Unit).
            when (result) {
                is Result.Failure -> Result.failure(result.exception)
                is Result.Success -> when (val value = result.value) {
                    is ApiResponse.Success -> Result.success(value.body)
                    is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(value.t))
                    is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(value.httpError))
                }
            }
        }
    }

    /**
     * This matches blockUser except for the service method it calls, so a change to error mapping
     * has to be made in all three methods.
     */
    suspend fun unblockUser(id: String?): Result<Unit> {
        return withContext(dispatcherProvider.io) {
            val result: Result<ApiResponse<Unit>> = try {
                val response = when (val response = profileService.unblockUser(id)) {
                    is ApiResponse.Success -> ApiResponse.Success(Unit, response.status)
                    is ApiResponse.ApiError.Http, is ApiResponse.ApiError.IO -> response
                }
                Result.success(response)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            when (result) {
                is Result.Failure -> Result.failure(result.exception)
                is Result.Success -> when (val value = result.value) {
                    is ApiResponse.Success -> Result.success(value.body)
                    is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(value.t))
                    is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(value.httpError))
                }
            }
        }
    }
}
