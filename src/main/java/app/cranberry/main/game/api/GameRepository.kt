/*
 * Wraps the remote game service for a session: fetching, starting and cancelling games, loading
 * rounds, answering invites, choosing categories, and sending answers and question feedback, each
 * turned into a Result. Every public method moves onto the injected IO dispatcher and calls one
 * GameService method inside runCatching. It then folds the ApiResponse into a success holding the
 * body, or a failure holding HttpErrorException or IOErrorException. Methods that return a round
 * also pass the body through decodeRoundDto, which fills RoundData from the Base64 round payload
 * before the DTO is handed back. No state is kept apart from the two injected dependencies, so the
 * calls have no required order.
 */
package app.cranberry.main.game.api

import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.inject.SessionScope
import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.IOErrorException
import app.cranberry.core.network.Result
import app.cranberry.data.dto.AnswerDto
import app.cranberry.data.dto.GameDto
import app.cranberry.data.dto.RoundData
import app.cranberry.data.dto.RoundDto
import app.cranberry.main.game.api.dto.requests.SetAnswerRequestDto
import app.cranberry.main.game.api.dto.requests.SetCategoryRequestDto
import app.cranberry.main.game.api.dto.requests.SetQuestionFeedbackRequestDto
import app.cranberry.main.game.api.dto.requests.StartGameRequestDto

import gamedata.GameService

import java.util.Base64

import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * GameRepository is responsible for retrieving game data from the api.
 */
@SessionScope
class GameRepository constructor(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val gameService: GameService,
) {
    /**
     * Returns a copy of the round with roundData parsed from its Base64 roundBytes; copy carries
     * every other field over unchanged, roundBytes included. It throws on malformed Base64 or
     * JSON, and the callers rely on mapCatching to turn that into a failed Result.
     */
    private fun decodeRoundDto(roundDto: RoundDto): RoundDto {
        // The basic java.util.Base64 decoder throws IllegalArgumentException for any character
        // outside the standard alphabet, so URL-safe or otherwise altered input fails here.
        val decoded = Base64.getDecoder().decode(roundDto.roundBytes)
        // A new Json configuration is built on every call, and the two flags below decide how
        // tolerant parsing of the round payload is.
        val json = Json {
            // Keys in the payload that RoundData does not declare are skipped rather than raising
            // a SerializationException.
            ignoreUnknownKeys = true
            // With explicitNulls off, a nullable RoundData property whose key is absent from the
            // payload decodes as null instead of failing.
            explicitNulls = false
        }
        // Kotlin's String(ByteArray) reads the decoded bytes as UTF-8 before
        // RoundData.serializer() parses the text.
        val roundData = json.decodeFromString(RoundData.serializer(), String(decoded))

        // Only roundData changes in the returned copy, so callers get both the raw bytes and the
        // parsed data.
        return roundDto.copy(roundData = roundData)
    }

    /**
     * fetchGame Retrieves the specified 'Game' from the service.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun fetchGame(gameId: String): Result<GameDto> =
        withContext(dispatcherProvider.io) {
            // runCatching turns anything thrown by getGame into a failure, and the fixed "screen"
            // argument is passed through as written. The mapCatching step keeps a Success
            // unchanged through an identity map and lets both error kinds through, so fold handles
            // all three outcomes in one place. For example, an Http error becomes a failure
            // wrapping HttpErrorException(httpError).
            kotlin.runCatching { gameService.getGame(gameId, "screen") }
                .mapCatching { response ->
                    when (response) {
                        is ApiResponse.Success -> response.map { it }
                        is ApiResponse.ApiError.Http -> response
                        is ApiResponse.ApiError.IO -> response
                    }
                }.fold(
                    onSuccess = {
                        when (it) {
                            is ApiResponse.ApiError.Http ->
                                Result.failure(
                                    HttpErrorException(it.httpError),
                                )
                            is ApiResponse.ApiError.IO ->
                                Result.failure(
                                    IOErrorException(it.t),
                                )
                            is ApiResponse.Success -> Result.success(it.body)
                        }
                    },
                    onFailure = {
                        Result.failure(it)
                    },
                )
        }

    /**
     * startGame creates a new game with the players defined.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun startGame(playerIds: List<String>): Result<GameDto> =
        withContext(dispatcherProvider.io) {
            // The request is built inside runCatching, so an exception while constructing
            // StartGameRequestDto also ends up as a failed Result instead of escaping the
            // coroutine.
            kotlin.runCatching {
                // playerIds is forwarded as given, with no local check for an empty list or
                // duplicate ids, so the service alone decides whether they are acceptable.
                val request = StartGameRequestDto(players = playerIds)
                gameService.startGame(request)
            }.mapCatching { response ->
                when (response) {
                    is ApiResponse.Success -> response.map { it }
                    is ApiResponse.ApiError.Http -> response
                    is ApiResponse.ApiError.IO -> response
                }
            }.fold(
                onSuccess = {
                    when (it) {
                        is ApiResponse.ApiError.Http ->
                            Result.failure(
                                HttpErrorException(it.httpError),
                            )
                        is ApiResponse.ApiError.IO ->
                            Result.failure(
                                IOErrorException(it.t),
                            )
                        is ApiResponse.Success -> Result.success(it.body)
                    }
                },
                onFailure = {
                    Result.failure(it)
                },
            )
        }

    /**
     * cancelGame runs the same pipeline as fetchGame: the dispatcher switch, runCatching, an
     * identity map for Success, and a fold into HttpErrorException, IOErrorException or the
     * returned GameDto.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun cancelGame(gameId: String): Result<GameDto> =
        withContext(dispatcherProvider.io) {
            // The named gameId argument only labels the single id passed to the service call.
            kotlin.runCatching { gameService.cancelGame(gameId = gameId) }
                .mapCatching { response ->
                    when (response) {
                        is ApiResponse.Success -> response.map { it }
                        is ApiResponse.ApiError.Http -> response
                        is ApiResponse.ApiError.IO -> response
                    }
                }.fold(
                    onSuccess = {
                        when (it) {
                            is ApiResponse.ApiError.Http ->
                                Result.failure(
                                    HttpErrorException(it.httpError),
                                )
                            is ApiResponse.ApiError.IO ->
                                Result.failure(
                                    IOErrorException(it.t),
                                )
                            is ApiResponse.Success -> Result.success(it.body)
                        }
                    },
                    onFailure = {
                        Result.failure(it)
                    },
                )
        }

    /**
     * Load the specified round data.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun loadRound(gameId: String, roundNumber: Int): Result<RoundDto> =
        withContext(dispatcherProvider.io) {
            // loadRound decodes the body inside mapCatching, so a Base64 or JSON error from
            // decodeRoundDto becomes a failure. For example, an undecodable roundBytes yields a
            // failure carrying that exception, while an IO error skips decoding and yields
            // IOErrorException(t).
            kotlin.runCatching {
                // roundNumber is passed through unchanged; this code does no range check on it, so
                // zero or negative values reach the service.
                gameService.getRound(gameId, roundNumber)
            }.mapCatching { response ->
                when (response) {
                    is ApiResponse.Success -> response.map { decodeRoundDto(it) }
                    is ApiResponse.ApiError.Http -> response
                    is ApiResponse.ApiError.IO -> response
                }
            }.fold(
                onSuccess = {
                    when (it) {
                        is ApiResponse.ApiError.Http ->
                            Result.failure(
                                HttpErrorException(it.httpError),
                            )
                        is ApiResponse.ApiError.IO ->
                            Result.failure(
                                IOErrorException(it.t),
                            )
                        is ApiResponse.Success -> Result.success(it.body)
                    }
                },
                onFailure = {
                    Result.failure(it)
                },
            )
        }

    /**
     * inviteAccept has no mapCatching step because its Unit body needs no transformation; the
     * ApiResponse goes straight into fold.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun inviteAccept(gameId: String): Result<Unit> =
        withContext(dispatcherProvider.io) {
            // A thrown exception from acceptInvite is handed back unchanged through onFailure
            // rather than wrapped.
            kotlin.runCatching { gameService.acceptInvite(gameId) }
                .fold(
                    onSuccess = {
                        when (it) {
                            is ApiResponse.ApiError.Http ->
                                Result.failure(
                                    HttpErrorException(it.httpError),
                                )
                            is ApiResponse.ApiError.IO ->
                                Result.failure(
                                    IOErrorException(it.t),
                                )
                            is ApiResponse.Success -> Result.success(it.body)
                        }
                    },
                    onFailure = {
                        Result.failure(it)
                    },
                )
        }

    /**
     * inviteDecline mirrors inviteAccept exactly, differing only in the GameService call it makes.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun inviteDecline(gameId: String): Result<Unit> =
        withContext(dispatcherProvider.io) {
            kotlin.runCatching { gameService.declineInvite(gameId) }
                .fold(
                    onSuccess = {
                        when (it) {
                            is ApiResponse.ApiError.Http ->
                                Result.failure(
                                    HttpErrorException(it.httpError),
                                )
                            is ApiResponse.ApiError.IO ->
                                Result.failure(
                                    IOErrorException(it.t),
                                )
                            is ApiResponse.Success -> Result.success(it.body)
                        }
                    },
                    onFailure = {
                        Result.failure(it)
                    },
                )
        }

    /**
     * setCategory returns the updated round, so, like loadRound, it decodes the body and the
     * caller receives roundData already populated.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun setCategory(gameId: String, roundNumber: Int, category: String): Result<RoundDto> =
        withContext(dispatcherProvider.io) {
            kotlin.runCatching {
                // The category string is sent without any local validation, so an empty value
                // still goes to the service.
                val request = SetCategoryRequestDto(category = category)
                // The round number sits in the call arguments while the category goes in the
                // request body.
                gameService.setCategory(gameId, roundNumber, request)
            }.mapCatching { response ->
                when (response) {
                    is ApiResponse.Success -> response.map { decodeRoundDto(it) }
                    is ApiResponse.ApiError.Http -> response
                    is ApiResponse.ApiError.IO -> response
                }
            }.fold(
                onSuccess = {
                    when (it) {
                        is ApiResponse.ApiError.Http ->
                            Result.failure(
                                HttpErrorException(it.httpError),
                            )
                        is ApiResponse.ApiError.IO ->
                            Result.failure(
                                IOErrorException(it.t),
                            )
                        is ApiResponse.Success -> Result.success(it.body)
                    }
                },
                onFailure = {
                    Result.failure(it)
                },
            )
        }

    /**
     * submitQuestionFeedback reports a like or dislike for one question in a round and returns
     * Unit on success, with the same error mapping as the other calls.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun submitQuestionFeedback(
        gameId: String,
        roundNumber: Int,
        questionId: String,
        isLiked: Boolean,
    ): Result<Unit> =
        withContext(dispatcherProvider.io) {
            kotlin.runCatching {
                // The arguments are positional, so their order must match the
                // SetQuestionFeedbackRequestDto constructor, with questionId first and isLiked
                // second.
                val request = SetQuestionFeedbackRequestDto(questionId, isLiked)
                gameService.setQuestionFeedback(gameId, roundNumber, request)
            }.fold(
                onSuccess = {
                    when (it) {
                        is ApiResponse.ApiError.Http ->
                            Result.failure(
                                HttpErrorException(it.httpError),
                            )
                        is ApiResponse.ApiError.IO ->
                            Result.failure(
                                IOErrorException(it.t),
                            )
                        is ApiResponse.Success -> Result.success(it.body)
                    }
                },
                onFailure = {
                    Result.failure(it)
                },
            )
        }

    /**
     * submitRoundAnswer sends one answer for a round; as with the other Unit calls, nothing is
     * decoded and only the outcome of the response matters.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun submitRoundAnswer(gameId: String, roundNumber: Int, answer: AnswerDto): Result<Unit> =
        withContext(dispatcherProvider.io) {
            kotlin.runCatching {
                // The AnswerDto is placed in the request body as is; any shaping of the answer has
                // to happen before this method is called.
                val requestBody = SetAnswerRequestDto(answer = answer)
                // As in startGame, building the request and making the call share one runCatching,
                // so a failure at either point produces a failed Result.
                gameService.setAnswer(gameId, roundNumber, requestBody)
            }.fold(
                onSuccess = {
                    when (it) {
                        is ApiResponse.ApiError.Http ->
                            Result.failure(
                                HttpErrorException(it.httpError),
                            )
                        is ApiResponse.ApiError.IO ->
                            Result.failure(
                                IOErrorException(it.t),
                            )
                        is ApiResponse.Success -> Result.success(it.body)
                    }
                },
                onFailure = {
                    Result.failure(it)
                },
            )
        }
}
