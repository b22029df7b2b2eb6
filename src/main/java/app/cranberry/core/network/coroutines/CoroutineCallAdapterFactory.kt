/*
 * Adapts Retrofit calls typed Call<ApiResponse<T>> so that services only ever see ApiResponse
 * values. The factory checks the declared type and gives Retrofit the inner body type T to
 * convert. ApiResponseCall wraps the real call and turns every outcome, transport failures
 * included, into a successful Retrofit Response that holds an ApiResponse. The remaining Call
 * methods pass straight to the wrapped call.
 */
package app.cranberry.core.network.coroutines

import app.cranberry.core.network.ApiResponse
import app.cranberry.core.network.HttpError
import kotlinx.serialization.json.Json
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets a service method (a suspend fun) return ApiResponse<T>: the call never throws, a 2xx
 * answer is Success, any other answer ApiError.Http, and a failed connection or unreadable body
 * ApiError.IO.
 */
class CoroutineCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit ask the next adapter factory; the ApiResponse check below
        // does the same for other types.
        if (getRawType(returnType) != Call::class.java) return null
        // For Call<ApiResponse<User>> this yields ApiResponse<User>, and the next unwrap yields
        // User.
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(responseType) != ApiResponse::class.java) return null
        val bodyType = getParameterUpperBound(0, responseType as ParameterizedType)
        return object : CallAdapter<Any, Call<ApiResponse<Any>>> {
            // Retrofit's converter decodes the raw body to this type, e.g. User rather than
            // ApiResponse<User>.
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<ApiResponse<Any>> = ApiResponseCall(call, bodyType)
        }
    }
}

private class ApiResponseCall<T : Any>(
    private val delegate: Call<T>,
    private val bodyType: Type,
) : Call<ApiResponse<T>> {

    override fun enqueue(callback: Callback<ApiResponse<T>>) = delegate.enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Every HTTP answer, a 500 included, reaches the caller as a successful Response whose
            // body is the ApiResponse.
            callback.onResponse(this@ApiResponseCall, Response.success(toApiResponse(response)))
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            // Transport failures such as timeouts are also delivered through onResponse, so the
            // caller's onFailure is never called from here.
            callback.onResponse(this@ApiResponseCall, Response.success(ApiResponse.ApiError.IO(t)))
        }
    })

    override fun execute(): Response<ApiResponse<T>> = Response.success(
        try {
            // Exceptions thrown by the synchronous call become ApiError.IO instead of propagating.
            toApiResponse(delegate.execute())
        } catch (e: Exception) {
            ApiResponse.ApiError.IO(e)
        }
    )

    @Suppress("UNCHECKED_CAST")
    private fun toApiResponse(response: Response<T>): ApiResponse<T> {
        if (!response.isSuccessful) {
            return ApiResponse.ApiError.Http(readError(response))
        }
        // A 204 or 205 carries no body: fine for ApiResponse<Unit>, an error for anything else.
        val body = response.body() ?: if (bodyType == Unit::class.java) Unit as T else null
        return if (body != null) {
            ApiResponse.Success(body, response.code())
        } else {
            // E.g. a 204 on ApiResponse<User> ends here with the message "HTTP 204 has no body".
            ApiResponse.ApiError.IO(IllegalStateException("HTTP ${response.code()} has no body"))
        }
    }

    /** The server's message comes as {"message": "..."}; any other body leaves it null. */
    private fun readError(response: Response<T>): HttpError {
        // A missing error body reads as an empty string, which then fails to decode below.
        val text = response.errorBody()?.string().orEmpty()
        // Any decode failure, empty or non-JSON text included, is swallowed and leaves fromServer
        // null.
        val fromServer = runCatching { errorJson.decodeFromString(HttpError.serializer(), text) }.getOrNull()
        // The code always comes from the response, not the body; e.g. a 422 with
        // {"message":"Taken"} gives HttpError(422, "Taken").
        return HttpError(code = response.code(), message = fromServer?.message)
    }

    /**
     * A Retrofit call runs only once, so the clone wraps a clone of the delegate with the same
     * body type.
     */
    override fun clone(): Call<ApiResponse<T>> = ApiResponseCall(delegate.clone(), bodyType)
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()

    private companion object {
        // Skips any fields the server sends beside message.
        val errorJson = Json { ignoreUnknownKeys = true }
    }
}
