/*
 * Fetches a game and a player and submits a report about them, each as a suspend call moved onto
 * the IO dispatcher. All three methods share one pattern: an exception thrown by ReportService is
 * captured, then the returned ApiResponse is mapped to Result, with IO and HTTP errors wrapped in
 * distinct exception types. No state is kept between calls, so the methods can run in any order.
 */
package app.cranberry.main.report.api

import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.inject.SessionScope
import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.IOErrorException
import app.cranberry.core.network.Result
import app.cranberry.data.dto.GameDto
import app.cranberry.data.dto.PlayerDto
import app.cranberry.main.report.api.dto.SetReportRequestDto

import kotlinx.coroutines.withContext

import reportdata.ReportService

@SessionScope
class ReportRepository(
  private val dispatcherProvider: CoroutineDispatcherProvider,
  private val reportService: ReportService,
) {
  suspend fun getGame(
    gameId: String,
  ): Result<GameDto> = withContext(dispatcherProvider.io) {
    // A failure thrown by the service and an ApiError returned by it both end up as
    // Result.Failure, only with different exception types.
    val result: Result<ApiResponse<GameDto>> = try {
      Result.success(reportService.getGame(gameId))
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
   * Same flow as getGame against the player endpoint; a thrown exception is passed on as is, not
   * wrapped.
   */
  suspend fun getPlayer(
    playerId: String,
  ): Result<PlayerDto> = withContext(dispatcherProvider.io) {
    val result: Result<ApiResponse<PlayerDto>> = try {
      Result.success(reportService.getPlayer(playerId))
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
   * Packs the arguments into one SetReportRequestDto in gameId, playerId, reason order; nothing
   * here checks that they are non-empty.
   */
  suspend fun report(
    gameId: String,
    playerId: String,
    reason: String,
  ): Result<Unit> = withContext(dispatcherProvider.io) {
    val result: Result<ApiResponse<Unit>> = try {
      Result.success(
          reportService.report(
              SetReportRequestDto(
                  gameId,
                  playerId,
                  reason,
              ),
          ),
      )
    } catch (e: Throwable) {
      Result.failure(e)
    }
    // The success body is Unit, so callers learn only whether the report went through or which
    // kind of error stopped it.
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
