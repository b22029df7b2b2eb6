package app.cranberry.core.network

import kotlinx.serialization.Serializable

/**
 * What a Retrofit service call returns instead of throwing: the body, or the error that came
 * back (see CoroutineCallAdapterFactory).
 */
sealed class ApiResponse<out T> {
    /** A 2xx answer with its decoded body and status code. */
    data class Success<out T>(val body: T, val status: Int) : ApiResponse<T>()

    /**
     * Nothing as the type lets one error value stand in for any ApiResponse<T>.
     */
    sealed class ApiError : ApiResponse<Nothing>() {
        /** No usable answer: the connection failed or the body could not be read. */
        data class IO(val t: Throwable) : ApiError()

        /** A non-2xx answer. */
        data class Http(val httpError: HttpError) : ApiError()
    }

    /**
     * Errors pass through unchanged and the status is kept: Success(2, 200).map { it * 10 } is
     * Success(20, 200).
     */
    fun <R> map(transform: (T) -> R): ApiResponse<R> = when (this) {
        is Success -> Success(transform(body), status)
        is ApiError -> this
    }
}

/**
 * A non-2xx answer: its status code and the message the server put in the body, if any.
 */
@Serializable
data class HttpError(val code: Int = 0, val message: String? = null)

/**
 * The message reads e.g. "HTTP 404: null" when the server gave none.
 */
class HttpErrorException(val httpError: HttpError) : Exception("HTTP ${httpError.code}: ${httpError.message}")

class IOErrorException(t: Throwable) : Exception(t)
