/*
 * Fetches a leaderboard and the current player from LeaderboardService on the IO dispatcher and
 * reduces each outcome to a Result. Both methods follow the same two steps. First, a call that
 * throws becomes a failure holding the thrown exception. Then an ApiResponse IO error becomes a
 * failure wrapping IOErrorException, and an HTTP error becomes one wrapping HttpErrorException.
 * Callers therefore handle a single success-or-failure type and never inspect ApiResponse
 * themselves.
 */
package app.cranberry.main.leaderboard.api

import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.inject.SessionScope
import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.IOErrorException
import app.cranberry.core.network.Result
import app.cranberry.data.dto.PlayerDto
import app.cranberry.main.leaderboard.api.dto.LeaderboardDto
import kotlinx.coroutines.withContext
import leaderboarddata.LeaderboardService

@SessionScope
class LeaderboardRepository(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val leaderboardService: LeaderboardService,
) {

    /**
     * Passes statistic and location unchanged to the service; on success only the response body is
     * returned and the status is dropped.
     */
    suspend fun fetchLeaderboard(
        statistic: String,
        location: String,
    ): Result<LeaderboardDto> = withContext(dispatcherProvider.io) {
        val result = try {
            // Success is rebuilt from its body and status, while both error kinds pass through as
            // they are, so the when below sees the same three cases.
            Result.success(
                when (val response = leaderboardService.fetchLeaderboard(statistic, location)) {
                    is ApiResponse.Success -> ApiResponse.Success(response.body, response.status)
                    is ApiResponse.ApiError.Http -> response
                    is ApiResponse.ApiError.IO -> response
                },
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Turn transport errors into failed results
        when (result) {
            is Result.Failure -> Result.failure(result.exception)
            is Result.Success -> when (val value = result.value) {
                is ApiResponse.Success -> Result.success(value.body)
                is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(value.t))
                is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(value.httpError))
            }
        }
    }

    /**
     * Uses the same mapping as fetchLeaderboard, except that the service response is wrapped as it
     * is rather than rebuilt.
     */
    suspend fun getMe(): Result<PlayerDto> = withContext(dispatcherProvider.io) {
        val result = try {
            Result.success(leaderboardService.getMe())
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Turn transport errors into failed results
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
