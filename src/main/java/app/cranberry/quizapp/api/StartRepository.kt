/*
 * Wraps two start-service calls, checking the current player and exchanging a provider token, into
 * the app's Result type. Each runs on the IO dispatcher from the injected provider and folds two
 * levels of outcome into one success or failure: first an exception caught around the service
 * call, then the ApiResponse variant it returned. No state is shared between the calls, so they
 * can be made in any order.
 */
package app.cranberry.quizapp.api

import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.inject.SessionScope
import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.IOErrorException
import app.cranberry.core.network.Result
import app.cranberry.data.dto.PlayerDto
import app.cranberry.data.request_dto.ExchangeRequestDto
import app.cranberry.data.response_dto.AuthResponseDto

import startdata.StartService

import kotlinx.coroutines.withContext

@SessionScope
class StartRepository(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val startService: StartService,
) {
    // Thrown errors and API error responses both end up as a failed Result.
    suspend fun checkMe(): Result<PlayerDto> = withContext(dispatcherProvider.io) {
        val result = try {
            Result.success(startService.checkMe())
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // The Failure branch is rebuilt with Result.failure instead of returned as is, because its
        // type parameter is the ApiResponse wrapper, not PlayerDto.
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
     * Same two-stage folding as checkMe; only the request and the body type differ.
     */
    suspend fun exchangeToken(type: String, token: String):
            Result<AuthResponseDto> = withContext(dispatcherProvider.io) {
        val result = try {
            // The provider's type and its token are sent together in one ExchangeRequestDto; neither
            // is checked for empty here.
            Result.success(startService.exchangeToken(ExchangeRequestDto(type = type, token = token)))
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
