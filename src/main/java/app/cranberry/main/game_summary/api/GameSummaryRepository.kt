/*
 * Starts a rematch on the server on the IO dispatcher and folds every outcome into a Result. A
 * success carries the new game. Transport and HTTP errors become their own exception types, and
 * anything thrown becomes a failure rather than escaping.
 */
package app.cranberry.main.game_summary.api

import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.inject.SessionScope
import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.IOErrorException
import app.cranberry.core.network.Result
import app.cranberry.data.dto.GameDto
import app.cranberry.main.game_summary.api.dto.SetNewGameRequestDto
import gamesummarydata.GameSummaryService
import kotlinx.coroutines.withContext

/**
 * One instance per session scope.
 */
@SessionScope
internal class GameSummaryRepository(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val gameSummaryService: GameSummaryService,
) {

    /** A new game against [playerId], as the server starts it. */
    suspend fun newGame(playerId: String): Result<GameDto> = withContext(dispatcherProvider.io) {
        try {
            // The request takes a list of player ids; only the opponent is sent.
            when (val response = gameSummaryService.newGame(SetNewGameRequestDto(playerIds = listOf(playerId)))) {
                is ApiResponse.Success -> Result.success(response.body)
                is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
            }
        } catch (t: Throwable) {
            // Whatever was thrown is kept as the failure's exception, which the view model maps to
            // a user-facing error.
            Result.failure(t)
        }
    }
}
