/*
 * Wraps three NewGameService calls: the new-game feed, starting a game, and player search. Each
 * call runs on the IO dispatcher supplied by the CoroutineDispatcherProvider. Each method works in
 * two steps. First the raw call is wrapped in a Result. Then the ApiResponse inside it is
 * unwrapped, so callers get only the body on success or a single exception on failure. The class
 * holds no mutable state beyond its two injected collaborators, so its methods need no particular
 * call order.
 */
package app.cranberry.main.new_game_bottomsheet.api

import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.inject.SessionScope
import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.IOErrorException
import app.cranberry.core.network.Result
import app.cranberry.data.dto.GameDto
import app.cranberry.data.dto.PlayerDto
import app.cranberry.main.new_game_bottomsheet.api.dto.FeedNewGameDto
import app.cranberry.main.new_game_bottomsheet.api.dto.requests.SetNewGameRequestDto
import kotlinx.coroutines.withContext
import newgamedata.NewGameService

@SessionScope
class NewGameRepository(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val newGameService: NewGameService,
) {
    /**
     * Suspends on the IO dispatcher. It returns the feed body, or a failure holding the thrown
     * exception, an IOErrorException or an HttpErrorException.
     */
    suspend fun feedNewGame(): Result<FeedNewGameDto> = withContext(dispatcherProvider.io) {
        // Any throwable from the call becomes a failure; API errors map to exceptions.
        val result: Result<ApiResponse<FeedNewGameDto>> = try {
            Result.success(newGameService.feedNewGame())
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Flattens the nested result. A thrown exception passes through unchanged, while an
        // API-level IO or HTTP error is wrapped in its matching exception type.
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
     * For example, newGame(listOf("a", "b")) sends those two ids, while newGame(emptyList()) sends
     * a matchmaking request instead. Success yields the created GameDto, and failures are mapped
     * the same way as in feedNewGame.
     */
    suspend fun newGame(playerIds: List<String>): Result<GameDto> =
        withContext(dispatcherProvider.io) {
            val result: Result<ApiResponse<GameDto>> = try {
                // An empty list means a random game: matchmaking is sent instead of player ids, so
                // an empty id list is never sent.
                val dto = if (playerIds.isNotEmpty()) {
                    SetNewGameRequestDto(playerIds = playerIds)
                } else {
                    SetNewGameRequestDto(matchmaking = true)
                }

                Result.success(newGameService.newGame(dto))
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
     * Passes the query through unchanged, including an empty string. A successful result may hold
     * an empty list when no players match.
     */
    suspend fun searchPlayer(query: String): Result<List<PlayerDto>> =
        withContext(dispatcherProvider.io) {
            val result: Result<ApiResponse<List<PlayerDto>>> = try {
                Result.success(newGameService.searchPlayer(query = query))
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // Uses the same unwrapping as the other two methods, so callers see the player list or
            // one exception and never an ApiResponse.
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
