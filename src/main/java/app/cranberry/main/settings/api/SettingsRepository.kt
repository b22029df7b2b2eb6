/*
 * Wraps each SettingsService call in one shared pattern. The call runs on the io dispatcher from
 * CoroutineDispatcherProvider, its outcome is taken through Result.invoke, and the ApiResponse
 * inside is flattened into a single Result for callers. Transport problems become
 * IOErrorException, HTTP errors become HttpErrorException, and a success yields the response body.
 * The class keeps no state beyond its two injected collaborators, so its methods can be called in
 * any order. The three player-data setters share one endpoint and differ only in which
 * PlayerDataRequestDto field they fill.
 */
package app.cranberry.main.settings.api

import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.inject.SessionScope
import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.IOErrorException
import app.cranberry.core.network.Result
import app.cranberry.core.network.Result.Failure
import app.cranberry.core.network.Result.Success
import app.cranberry.data.dto.AllowChallengesFrom
import app.cranberry.data.dto.AutoAcceptChallengesFrom
import app.cranberry.data.dto.PlayerDto
import app.cranberry.data.dto.ShowActivityStatus
import app.cranberry.data.response_dto.BlockedPlayersResponseDto
import app.cranberry.data.response_dto.LocationsResponseDto
import app.cranberry.data.response_dto.PlayerDataRequestDto
import app.cranberry.main.settings.api.dto.InvitePolicyRequestDto
import app.cranberry.main.settings.api.dto.PasswordRequestDto
import app.cranberry.main.settings.api.dto.PrivacyPrefsRequestDto

import settingsdata.SettingsService

import kotlinx.coroutines.invoke

/**
 * One instance per SessionScope, as the annotation declares; both constructor values are only read
 * and never replaced.
 */
@SessionScope class SettingsRepository(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val settingsService: SettingsService
) {

    /**
     * Returns the blocked-players body on success; a failure carries one of the exceptions from
     * the shared mapping below.
     */
    suspend fun getBlockedPlayers(): Result<BlockedPlayersResponseDto> =
        dispatcherProvider.io {
            // Two layers are unwrapped here. A Failure from Result.invoke keeps its own exception,
            // while a Success still holds an ApiResponse that may be an IO or HTTP error. For
            // example, an ApiError.Http response becomes
            // Result.failure(HttpErrorException(httpError)). The when has no else branch, so it
            // compiles only while these three cases cover every ApiResponse.
            when (val apiResult = Result.invoke { settingsService.getBlockedPlayers() }) {
                is Failure -> Result.failure(apiResult.exception)
                is Success -> when (val response = apiResult.value) {
                    is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                    is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
                    is ApiResponse.Success -> Result.success(response.body)
                }
            }
        }

    /**
     * Same mapping as getBlockedPlayers, yielding the LocationsResponseDto body.
     */
    suspend fun getLocations(): Result<LocationsResponseDto> =
        dispatcherProvider.io {
            when (val apiResult = Result.invoke { settingsService.getLocations() }) {
                is Failure -> Result.failure(apiResult.exception)
                is Success -> when (val response = apiResult.value) {
                    is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                    is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
                    is ApiResponse.Success -> Result.success(response.body)
                }
            }
        }

    /**
     * Fetches the current player; setEmail, setLocation and setPhoneNumber return the same
     * PlayerDto type.
     */
    suspend fun getMe(): Result<PlayerDto> =
        dispatcherProvider.io {
            when (val apiResult = Result.invoke { settingsService.getMe() }) {
                is Failure -> Result.failure(apiResult.exception)
                is Success -> when (val response = apiResult.value) {
                    is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                    is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
                    is ApiResponse.Success -> Result.success(response.body)
                }
            }
        }

    /**
     * Returns the PlayerDto body from the update call on success.
     */
    suspend fun setEmail(email: String): Result<PlayerDto> =
        dispatcherProvider.io {
            when (val apiResult = Result.invoke {
                // Only email is passed by name, so every other PlayerDataRequestDto field keeps
                // its declared default.
                settingsService.setPlayerData(
                    PlayerDataRequestDto(
                        email = email
                    )
                )
            }) {
                is Failure -> Result.failure(apiResult.exception)
                is Success -> when (val response = apiResult.value) {
                    is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                    is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
                    is ApiResponse.Success -> Result.success(response.body)
                }
            }
        }

    /**
     * Same request path as setEmail, but it updates location instead.
     */
    suspend fun setLocation(location: String): Result<PlayerDto> =
        dispatcherProvider.io {
            when (val apiResult = Result.invoke {
                // Location is the only named field; the rest of the request keeps its defaults.
                settingsService.setPlayerData(
                    PlayerDataRequestDto(
                        location = location
                    )
                )
            }) {
                is Failure -> Result.failure(apiResult.exception)
                is Success -> when (val response = apiResult.value) {
                    is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                    is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
                    is ApiResponse.Success -> Result.success(response.body)
                }
            }
        }

    /**
     * Success carries the body typed as Unit, so callers learn only whether the change went
     * through or which exception stopped it.
     */
    suspend fun setPassword(oldPassword: String, newPassword: String): Result<Unit> =
        dispatcherProvider.io {
            when (val apiResult = Result.invoke {
                // Old and new passwords are passed by position, so their order must match
                // PasswordRequestDto's constructor.
                settingsService.setPassword(
                    PasswordRequestDto(oldPassword, newPassword)
                )
            }) {
                is Failure -> Result.failure(apiResult.exception)
                is Success -> when (val response = apiResult.value) {
                    is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                    is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
                    is ApiResponse.Success -> Result.success(response.body)
                }
            }
        }

    /**
     * Same path as setEmail, filling phoneNumber instead.
     */
    suspend fun setPhoneNumber(phoneNumber: String): Result<PlayerDto> =
        dispatcherProvider.io {
            when (val apiResult = Result.invoke {
                // Only phoneNumber is named; every other request field keeps its default.
                settingsService.setPlayerData(
                    PlayerDataRequestDto(
                        phoneNumber = phoneNumber
                    )
                )
            }) {
                is Failure -> Result.failure(apiResult.exception)
                is Success -> when (val response = apiResult.value) {
                    is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                    is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
                    is ApiResponse.Success -> Result.success(response.body)
                }
            }
        }

    /**
     * Each preference defaults to null and is forwarded unchanged, so a caller can set just one.
     * For example, setPrivacyPrefs(showActivityStatus = x) sends the other two as null.
     */
    suspend fun setPrivacyPrefs(
        allowChallengesFrom: AllowChallengesFrom? = null,
        autoAcceptChallengesFrom: AutoAcceptChallengesFrom? = null,
        showActivityStatus: ShowActivityStatus? = null
    ): Result<Unit> =
        dispatcherProvider.io {
            when (val apiResult = Result.invoke {
                // The preferences are wrapped twice, PrivacyPrefsRequestDto inside
                // InvitePolicyRequestDto, and passed by position, so their order must match that
                // constructor.
                settingsService.setPrivacyPrefs(
                    InvitePolicyRequestDto(
                        PrivacyPrefsRequestDto(
                            allowChallengesFrom,
                            autoAcceptChallengesFrom,
                            showActivityStatus
                        )
                    )
                )
            }) {
                is Failure -> Result.failure(apiResult.exception)
                is Success -> when (val response = apiResult.value) {
                    is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                    is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
                    is ApiResponse.Success -> Result.success(response.body)
                }
            }
        }

    /**
     * Returns Result<Unit>: either success or one of the same mapped exceptions as the other
     * methods.
     */
    suspend fun unblockUser(userId: String): Result<Unit> =
        dispatcherProvider.io {
            // The inner when rebuilds a success as ApiResponse.Success(Unit, status) and passes
            // ApiError values through untouched. The outer mapping therefore sees the same IO,
            // Http and Success cases as the other methods and yields Unit on success.
            when (val apiResult = Result.invoke {
                // The response body is discarded; only the status code is kept.
                when (val response = settingsService.unblockUser(userId)) {
                    is ApiResponse.ApiError -> response
                    is ApiResponse.Success -> ApiResponse.Success(Unit, response.status)
                }
            }) {
                is Failure -> Result.failure(apiResult.exception)
                is Success -> when (val response = apiResult.value) {
                    is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                    is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
                    is ApiResponse.Success -> Result.success(response.body)
                }
            }
        }

}
