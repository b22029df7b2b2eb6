/*
 * Loads the social payload through the service on the IO dispatcher and turns every outcome into
 * one Result: a thrown error, an IO error or an HTTP error becomes a failure, and only a
 * successful response yields its SocialDto body.
 */
package app.cranberry.main.social.api

import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.inject.SessionScope
import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.IOErrorException
import app.cranberry.core.network.Result
import app.cranberry.main.social.api.dto.SocialDto
import socialdata.SocialService
import kotlinx.coroutines.withContext

@SessionScope
class SocialRepository(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val socialService: SocialService
) {
    suspend fun fetchSocial(): Result<SocialDto> = withContext(dispatcherProvider.io) {
        // The first stage wraps the raw ApiResponse, rebuilding Success from body and status and
        // passing either error through unchanged.
        val result = try {
            Result.success(
                when (val response = socialService.getSocial()) {
                    is ApiResponse.Success -> ApiResponse.Success(response.body, response.status)

                    is ApiResponse.ApiError.Http,
                    is ApiResponse.ApiError.IO -> response
                }
            )
        } catch (e: Throwable) {
            // Any exception thrown by the call, not only network errors, becomes a failure here.
            Result.failure(e)
        }
        when (result) {
            is Result.Failure -> {
                Result.failure(result.exception)
            }

            is Result.Success -> {
                when (val value = result.value) {
                    is ApiResponse.Success -> {
                        Result.success(value.body)
                    }

                    is ApiResponse.ApiError.IO -> {
                        // The error's throwable is wrapped so callers can tell transport failures
                        // from HTTP errors by exception type.
                        Result.failure(IOErrorException(value.t))
                    }

                    is ApiResponse.ApiError.Http -> {
                        Result.failure(HttpErrorException(value.httpError))
                    }
                }
            }
        }
    }
}
