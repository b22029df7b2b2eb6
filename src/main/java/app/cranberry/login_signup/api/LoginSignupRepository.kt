/*
 * Wraps the sign-up, login and profile network calls as suspend functions that each return one
 * Result type. Every method moves to the provider's io dispatcher and makes exactly one service
 * call. It then turns that call's outcome into a Result: a thrown exception passes through
 * unchanged, ApiResponse.Success yields its body, and IO and HTTP errors become IOErrorException
 * and HttpErrorException. The class keeps no mutable state, so the methods are independent and can
 * be called in any order.
 */
package app.cranberry.login_signup.api

import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.inject.SessionScope
import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.IOErrorException
import app.cranberry.core.network.Result
import app.cranberry.data.request_dto.AuthRequestDto
import app.cranberry.data.request_dto.ExchangeRequestDto
import app.cranberry.data.response_dto.AuthResponseDto
import app.cranberry.data.response_dto.LocationsResponseDto
import app.cranberry.data.response_dto.PlayerDataRequestDto

import loginsignupdata.AuthorisedLoginSignupService
import loginsignupdata.UnauthorisedLoginSignupService

import kotlinx.coroutines.withContext

/**
 * Holds only the dispatcher provider and two services. loginSignupService serves checkUsername,
 * checkEmail, register, login and exchangeToken, and loginSignupLoggedService serves getLocations
 * and every updatePlayerData call.
 */
@SessionScope
class LoginSignupRepository(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val loginSignupService: UnauthorisedLoginSignupService,
    private val loginSignupLoggedService: AuthorisedLoginSignupService
) {

    /**
     * Passes through whatever Boolean the server returns as the body; this method gives no meaning
     * to true or false.
     */
    suspend fun checkUsername(username: String): Result<Boolean> = withContext(dispatcherProvider.io) {
        // Anything thrown by the call is turned into a failed result
        val result = try {
            // The service reports IO and HTTP problems through its ApiResponse value, so this try
            // only sees exceptions actually thrown by the call.
            Result.success(loginSignupService.checkUsername(username))
        } catch (e: Throwable) {
            // The exception is kept as it is, not wrapped, so callers see the original type.
            Result.failure(e)
        }
        // The outer when separates a thrown exception from a returned response, and the inner one
        // maps the three ApiResponse cases; an Http response, for example, becomes
        // Result.failure(HttpErrorException(httpError)). Both whens lack an else, so a new subtype
        // of Result or ApiResponse stops this from compiling until it is handled.
        return@withContext when (result) {
            is Result.Failure -> Result.failure(result.exception)
            is Result.Success -> when (val response = result.value) {
                is ApiResponse.Success -> Result.success(response.body)
                is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
            }
        }
    }

    /**
     * Same flow as checkUsername, but the email string goes to the checkEmail endpoint.
     */
    suspend fun checkEmail(email: String): Result<Boolean> = withContext(dispatcherProvider.io) {
        // Anything thrown by the call is turned into a failed result
        val result = try {
            // The email is forwarded untrimmed.
            Result.success(loginSignupService.checkEmail(email))
        } catch (e: Throwable) {
            // The caught exception is returned unchanged.
            Result.failure(e)
        }
        // Uses the same mapping as checkUsername, and the Boolean body is returned as it is.
        return@withContext when (result) {
            is Result.Failure -> Result.failure(result.exception)
            is Result.Success -> when (val response = result.value) {
                is ApiResponse.Success -> Result.success(response.body)
                is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
            }
        }
    }

    /**
     * Takes no input and goes through loginSignupLoggedService, unlike the two check methods
     * above.
     */
    suspend fun getLocations(): Result<LocationsResponseDto> = withContext(dispatcherProvider.io) {
        // Anything thrown by the call is turned into a failed result
        val result = try {
            // On success the whole LocationsResponseDto is returned, with no filtering or sorting
            // here.
            Result.success(loginSignupLoggedService.getLocations())
        } catch (e: Throwable) {
            // The caught exception is returned unchanged.
            Result.failure(e)
        }
        // Uses the same three-way ApiResponse mapping as the methods above.
        return@withContext when (result) {
            is Result.Failure -> Result.failure(result.exception)
            is Result.Success -> when (val response = result.value) {
                is ApiResponse.Success -> Result.success(response.body)
                is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
            }
        }
    }

    /**
     * The email and password are sent unchanged in an AuthRequestDto. No trimming or validation
     * happens here, so an empty string reaches the server as it is.
     */
    suspend fun register(email: String, password: String): Result<AuthResponseDto> = withContext(dispatcherProvider.io) {
        // Anything thrown by the call is turned into a failed result
        val result = try {
            // register and login build an identical AuthRequestDto; only the service method called
            // differs.
            Result.success(loginSignupService.register(AuthRequestDto(email = email, password = password)))
        } catch (e: Throwable) {
            // The caught exception is returned unchanged.
            Result.failure(e)
        }
        // On success the AuthResponseDto body is returned as it is.
        return@withContext when (result) {
            is Result.Failure -> Result.failure(result.exception)
            is Result.Success -> when (val response = result.value) {
                is ApiResponse.Success -> Result.success(response.body)
                is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
            }
        }
    }

    /**
     * Same request shape as register, but sent to the login endpoint, and the strings are not
     * trimmed.
     */
    suspend fun login(email: String, password: String): Result<AuthResponseDto> = withContext(dispatcherProvider.io) {
        // Anything thrown by the call is turned into a failed result
        val result = try {
            // The named arguments keep email and password from being swapped by mistake.
            Result.success(loginSignupService.login(AuthRequestDto(email = email, password = password)))
        } catch (e: Throwable) {
            // The caught exception is returned unchanged.
            Result.failure(e)
        }
        // Returns the AuthResponseDto on success, and a wrapped IO or HTTP exception otherwise.
        return@withContext when (result) {
            is Result.Failure -> Result.failure(result.exception)
            is Result.Success -> when (val response = result.value) {
                is ApiResponse.Success -> Result.success(response.body)
                is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
            }
        }
    }

    /**
     * The provider's type (GOOGLE) and its token go into ExchangeRequestDto. Both strings are
     * forwarded as given, so their order in the call matters, because swapping them still
     * compiles.
     */
    suspend fun exchangeToken(type: String, token: String): Result<AuthResponseDto> = withContext(dispatcherProvider.io) {
        // Anything thrown by the call is turned into a failed result
        val result = try {
            // The named arguments map type and token onto the DTO fields with the same names.
            Result.success(loginSignupService.exchangeToken(ExchangeRequestDto(type = type, token = token)))
        } catch (e: Throwable) {
            // The caught exception is returned unchanged.
            Result.failure(e)
        }
        // Uses the same mapping, and the success body is an AuthResponseDto.
        return@withContext when (result) {
            is Result.Failure -> Result.failure(result.exception)
            is Result.Success -> when (val response = result.value) {
                is ApiResponse.Success -> Result.success(response.body)
                is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
            }
        }
    }

    /**
     * Each of the four setters sends a PlayerDataRequestDto with exactly one named field. Every
     * other field takes the DTO's default, and the year is sent without any range check.
     */
    suspend fun setBirthYear(year: Int): Result<AuthResponseDto> = withContext(dispatcherProvider.io) {
        // Anything thrown by the call is turned into a failed result
        val result = try {
            // Goes through loginSignupLoggedService.updatePlayerData, the call shared by all four
            // setters.
            Result.success(loginSignupLoggedService.updatePlayerData(
                PlayerDataRequestDto(birthYear = year)
            ))
        } catch (e: Throwable) {
            // The caught exception is returned unchanged.
            Result.failure(e)
        }
        // The response body is an AuthResponseDto, the same type that login and register return.
        return@withContext when (result) {
            is Result.Failure -> Result.failure(result.exception)
            is Result.Success -> when (val response = result.value) {
                is ApiResponse.Success -> Result.success(response.body)
                is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
            }
        }
    }

    /**
     * Only name is set, from fullName, and the string is forwarded as given.
     */
    suspend fun setFullName(fullName: String): Result<AuthResponseDto> = withContext(dispatcherProvider.io) {
        // Anything thrown by the call is turned into a failed result
        val result = try {
            // Uses the same updatePlayerData call as setBirthYear, but fills a different DTO
            // field.
            Result.success(loginSignupLoggedService.updatePlayerData(
                PlayerDataRequestDto(name = fullName)
            ))
        } catch (e: Throwable) {
            // The caught exception is returned unchanged.
            Result.failure(e)
        }
        // Uses the same three-way mapping as the other setters.
        return@withContext when (result) {
            is Result.Failure -> Result.failure(result.exception)
            is Result.Success -> when (val response = result.value) {
                is ApiResponse.Success -> Result.success(response.body)
                is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
            }
        }
    }

    /**
     * Calls updatePlayerData with username; it does not call checkUsername first.
     */
    suspend fun setUsername(username: String): Result<AuthResponseDto> = withContext(dispatcherProvider.io) {
        // Anything thrown by the call is turned into a failed result
        val result = try {
            // Only the username field is filled.
            Result.success(loginSignupLoggedService.updatePlayerData(
                PlayerDataRequestDto(username = username)
            ))
        } catch (e: Throwable) {
            // The caught exception is returned unchanged.
            Result.failure(e)
        }
        // Uses the same mapping as the other setters.
        return@withContext when (result) {
            is Result.Failure -> Result.failure(result.exception)
            is Result.Success -> when (val response = result.value) {
                is ApiResponse.Success -> Result.success(response.body)
                is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
            }
        }
    }

    /**
     * The location is sent as a plain string, and it is not checked against the getLocations
     * result.
     */
    suspend fun setLocation(location: String): Result<AuthResponseDto> = withContext(dispatcherProvider.io) {
        // Anything thrown by the call is turned into a failed result
        val result = try {
            // Only the location field is filled.
            Result.success(loginSignupLoggedService.updatePlayerData(
                PlayerDataRequestDto(location = location)
            ))
        } catch (e: Throwable) {
            // The caught exception is returned unchanged.
            Result.failure(e)
        }
        // Ends the setters with the same mapping; any edit to this pattern has to be repeated in
        // all ten methods.
        return@withContext when (result) {
            is Result.Failure -> Result.failure(result.exception)
            is Result.Success -> when (val response = result.value) {
                is ApiResponse.Success -> Result.success(response.body)
                is ApiResponse.ApiError.IO -> Result.failure(IOErrorException(response.t))
                is ApiResponse.ApiError.Http -> Result.failure(HttpErrorException(response.httpError))
            }
        }
    }
}
