/*
 * Exposes the game-invite service calls as suspend functions that run on the IO dispatcher and
 * report every outcome through the network Result type. Each method calls the service inside a
 * try/catch and then folds the two failure layers into one: a thrown exception passes through as
 * Failure, an ApiResponse IO error becomes IOErrorException, an HTTP error becomes
 * HttpErrorException, and only ApiResponse.Success yields Success with the body. The methods share
 * no state and need no call order.
 */
package app.cranberry.main.game_invites.api

import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.inject.SessionScope
import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.IOErrorException
import app.cranberry.core.network.Result
import app.cranberry.main.game_invites.api.dto.GameInvitesDto
import kotlinx.coroutines.withContext
import m7.GameInvitesService

@SessionScope
class GameInvitesRepository(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val gameInvitesService: GameInvitesService
) {
    /**
     * Exceptions thrown by the service call come back as a Failure value, so callers branch on the
     * result instead of catching.
     */
    suspend fun fetchGameInvites(): Result<GameInvitesDto> =
        withContext(dispatcherProvider.io) {
            // Wrapping the call first lets thrown exceptions and error responses be handled by the
            // single when below.
            val result = try {
                Result.success(gameInvitesService.fetchGameInvites())
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // For example, an ApiResponse.ApiError.Http response ends as
            // Failure(HttpErrorException(httpError)), not as Success.
            when (result) {
                is Result.Failure -> Result.failure(result.exception)
                is Result.Success -> when (val response = result.value) {
                    is ApiResponse.Success -> Result.success(response.body)
                    is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                    is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
                }
            }
        }

    /**
     * On success the body is Unit, so Success only signals that the service returned
     * ApiResponse.Success.
     */
    suspend fun inviteAccept(inviteId: String): Result<Unit> =
        withContext(dispatcherProvider.io) {
            val result = try {
                Result.success(gameInvitesService.inviteAccept(inviteId))
            } catch (e: Throwable) {
                Result.failure(e)
            }
            when (result) {
                is Result.Failure -> Result.failure(result.exception)
                is Result.Success -> when (val response = result.value) {
                    is ApiResponse.Success -> Result.success(response.body)
                    is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                    is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
                }
            }
        }

    /**
     * Follows the same mapping as inviteAccept, calling the service's decline endpoint with the
     * given inviteId.
     */
    suspend fun inviteDecline(inviteId: String): Result<Unit> =
        withContext(dispatcherProvider.io) {
            val result = try {
                Result.success(gameInvitesService.inviteDecline(inviteId))
            } catch (e: Throwable) {
                Result.failure(e)
            }
            when (result) {
                is Result.Failure -> Result.failure(result.exception)
                is Result.Success -> when (val response = result.value) {
                    is ApiResponse.Success -> Result.success(response.body)
                    is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                    is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
                }
            }
        }
}
