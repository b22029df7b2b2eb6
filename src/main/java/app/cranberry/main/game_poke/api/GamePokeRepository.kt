/*
 * Loads poke messages and sends a poke through GamePokeService, returning a Result instead of
 * throwing. Both methods switch to the IO dispatcher and catch any Throwable from the service
 * call. They then map the ApiResponse: success yields its body, while IO and HTTP errors become
 * IOErrorException and HttpErrorException failures. The class is annotated SessionScope.
 */
package app.cranberry.main.game_poke.api

import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.inject.SessionScope
import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.IOErrorException
import app.cranberry.core.network.Result
import app.cranberry.main.game_poke.api.dto.PokeMessageDto
import app.cranberry.main.game_poke.api.dto.SetPokeRequestDto
import kotlinx.coroutines.withContext
import gamepokedata.GamePokeService

@SessionScope
internal class GamePokeRepository(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val gamePokeService: GamePokeService,
) {

    /**
     * Callers may call this from any dispatcher, because the work runs on dispatcherProvider.io. A
     * thrown exception and an API error both end as Result.failure.
     */
    suspend fun getPokeMessages(): Result<List<PokeMessageDto>> =
        withContext(dispatcherProvider.io) {
            val result = try {
                // This first Result only records whether the call threw; the ApiResponse inside it
                // is checked afterwards.
                Result.success(gamePokeService.getPokeMessages())
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // Turn the API response into a result, wrapping API errors in exceptions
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
     * Sends the chosen message id and text in a SetPokeRequestDto addressed to playerId; on
     * success the result carries the response body, which is Unit here.
     */
    suspend fun poke(
        playerId: String,
        messageId: String,
        text: String,
    ): Result<Unit> =
        withContext(dispatcherProvider.io) {
            val result = try {
                Result.success(
                    gamePokeService
                        .sendPoke(
                            playerId = playerId,
                            request = SetPokeRequestDto(
                                messageId = messageId,
                                text = text,
                            ),
                        ),
                )
            } catch (e: Throwable) {
                // A failure here keeps the original exception, which the when below passes through
                // unchanged.
                Result.failure(e)
            }
            // Turn the API response into a result, wrapping API errors in exceptions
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
