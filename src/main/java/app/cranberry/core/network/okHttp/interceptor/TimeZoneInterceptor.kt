/*
 * Sends the device's current UTC offset, in whole minutes, as X-Timezone-Offset on each request.
 */
package app.cranberry.core.network.okHttp.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Tells the server the device's current offset from UTC in minutes (e.g. "120"). */
class TimeZoneInterceptor(private val timeZoneProvider: TimeZoneProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The offset is taken at the current instant, so it includes daylight saving: 7,200,000 ms
        // / 60,000 = 120. West of UTC the value is negative.
        val offsetMinutes = timeZoneProvider.currentTimeZone().getOffset(System.currentTimeMillis()) / MILLIS_PER_MINUTE
        return chain.proceed(chain.request().newBuilder().header("X-Timezone-Offset", offsetMinutes.toString()).build())
    }

    private companion object {
        const val MILLIS_PER_MINUTE = 60_000
    }
}
