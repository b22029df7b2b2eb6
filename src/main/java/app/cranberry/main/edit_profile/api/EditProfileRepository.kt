/*
 * Turns calls to the profile-editing network service into suspend functions that each return a
 * single Result. Every method moves to the IO dispatcher, builds a request body from its argument,
 * and calls the service inside a try block. It then maps the outcome in a second step: a thrown
 * exception, an IO error or an HTTP error each become a failed Result, and a successful response
 * becomes its body. The class keeps no mutable state beyond its two injected dependencies, so its
 * methods need no particular call order.
 */
package app.cranberry.main.edit_profile.api

import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.inject.SessionScope
import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.IOErrorException
import app.cranberry.core.network.Result
import app.cranberry.data.dto.PlayerDto
import app.cranberry.main.edit_profile.api.dto.BioRequestDto
import app.cranberry.main.edit_profile.api.dto.BirthdateRequestDto
import app.cranberry.main.edit_profile.api.dto.DisplayLocationRequestDto
import app.cranberry.main.edit_profile.api.dto.NameRequestDto
import app.cranberry.main.edit_profile.api.dto.PrivacyPrefsRequestDto
import app.cranberry.main.edit_profile.api.dto.UsernameRequestDto

import java.io.InputStream

import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import service.EditProfileService

/**
 * Holds only the dispatcher provider and the service; every method follows the same
 * capture-then-map pattern, so a new endpoint can copy any setter.
 */
@SessionScope
class EditProfileRepository(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val editProfileService: EditProfileService
) {
    /**
     * The Success branch rebuilds the response with the same body and status. Error variants pass
     * through untouched.
     */
    suspend fun getMe(): Result<PlayerDto> {
        // Running inside withContext keeps the service call off the caller's dispatcher. The
        // caller resumes on its own context with the finished Result.
        return withContext(dispatcherProvider.io) {
            // The first stage records whether the call threw or produced an ApiResponse; the
            // mapping to the public Result happens afterwards.
            val result: Result<ApiResponse<PlayerDto>> = try {
                // This when has no else branch, so it compiles only while these cases cover every
                // ApiResponse variant.
                Result.success(
                    when (val response = editProfileService.getMe()) {
                        is ApiResponse.Success -> ApiResponse.Success(response.body, response.status)
                        is ApiResponse.ApiError.Http, is ApiResponse.ApiError.IO -> response
                    }
                )
            } catch (e: Throwable) {
                // The original exception is kept unchanged, not wrapped, so callers can tell it
                // apart from the IOErrorException and HttpErrorException produced below.
                Result.failure(e)
            }
            // Callers see three kinds of failure: the raw thrown exception, IOErrorException
            // wrapping response.t, and HttpErrorException wrapping response.httpError. For
            // example, an Http error response becomes
            // Result.failure(HttpErrorException(httpError)).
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

    /**
     * The whole stream is read into a byte array before upload, so a 2 MB image is held fully in
     * memory. readBytes does not close the stream, so closing it stays with the caller.
     */
    suspend fun setAvatar(inputStream: InputStream): Result<Unit> {
        return withContext(dispatcherProvider.io) {
            val imagePart = runCatching { MultipartBody.Part.createFormData(
                "image",
                "new avatar",
                inputStream.readBytes().toRequestBody("image/*".toMediaTypeOrNull())
            ) }

            // Every exception thrown by reading the stream or by the service call is caught,
            // whatever its type, and returned as a failed Result instead of propagating.
            val result: Result<ApiResponse<Unit>> = try {
                // If reading the stream failed, getOrThrow rethrows that exception here, so
                // uploadAvatar is never called.
                Result.success(editProfileService.uploadAvatar(imagePart.getOrThrow()))
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // This uses the same mapping as getMe, except that a successful upload carries a Unit
            // body.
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

    /**
     * The bio string is wrapped unchanged in BioRequestDto; nothing here trims or checks it, so an
     * empty string is sent as is.
     */
    suspend fun setBio(bio: String): Result<Unit> {
        return withContext(dispatcherProvider.io) {
            val result: Result<ApiResponse<Unit>> = try {
                Result.success(editProfileService.updateBio(BioRequestDto(bio)))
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

    /**
     * The birthdate travels as a plain string; its format is neither parsed nor checked here.
     */
    suspend fun setBirthdate(birthdate: String): Result<Unit> {
        return withContext(dispatcherProvider.io) {
            val result: Result<ApiResponse<Unit>> = try {
                Result.success(editProfileService.updateBirthdate(BirthdateRequestDto(birthdate)))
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

    /**
     * The Boolean is nested two levels deep: passing false sends
     * DisplayLocationRequestDto(PrivacyPrefsRequestDto(false)).
     */
    suspend fun setDisplayLocation(displayLocation: Boolean): Result<Unit> {
        return withContext(dispatcherProvider.io) {
            val result: Result<ApiResponse<Unit>> = try {
                Result.success(
                    editProfileService.updateDisplayLocation(
                        DisplayLocationRequestDto(PrivacyPrefsRequestDto(displayLocation))
                    )
                )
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

    /**
     * The name is passed through NameRequestDto unchanged, and any rejection comes back from the
     * server as an Http failure.
     */
    suspend fun setName(name: String): Result<Unit> {
        return withContext(dispatcherProvider.io) {
            val result: Result<ApiResponse<Unit>> = try {
                Result.success(editProfileService.updateName(NameRequestDto(name)))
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

    /**
     * The username is sent unchanged. A server-side refusal, such as one for a taken name, arrives
     * as HttpErrorException and not as a thrown exception.
     */
    suspend fun setUsername(username: String): Result<Unit> {
        return withContext(dispatcherProvider.io) {
            val result: Result<ApiResponse<Unit>> = try {
                Result.success(editProfileService.updateUsername(UsernameRequestDto(username)))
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
}
