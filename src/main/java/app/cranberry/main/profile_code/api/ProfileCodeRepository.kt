/*
 * Loads one player's data on the IO dispatcher and turns the service's ApiResponse into the app's
 * Result type. The repository keeps no state between calls beyond its two injected collaborators,
 * so fetchPlayer can be called repeatedly and in any order.
 */
package app.cranberry.main.profile_code.api

import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.inject.SessionScope
import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.IOErrorException
import app.cranberry.core.network.Result
import app.cranberry.data.dto.PlayerDto

import kotlinx.coroutines.withContext

import profilecodedata.ProfileCodeService

@SessionScope
class ProfileCodeRepository(
  private val dispatcherProvider: CoroutineDispatcherProvider,
  private val profileCodeService: ProfileCodeService,
) {
  suspend fun fetchPlayer(playerId: String): Result<PlayerDto> = withContext(dispatcherProvider.io) {
    // Any Throwable thrown by the service call is caught here and becomes a failure carrying that
    // same exception.
    val result: Result<ApiResponse<PlayerDto>> = try {
      Result.success(profileCodeService.getPlayer(playerId))
    } catch (e: Throwable) {
      Result.failure(e)
    }
    // A thrown exception passes through unchanged, a success yields the body, and the two ApiError
    // kinds are wrapped in IOErrorException or HttpErrorException so callers can tell them apart
    // by type.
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
