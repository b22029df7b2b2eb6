package app.cranberry.core.network.okHttp.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Tells the server the device's time zone id (e.g. "Europe/Madrid"). */
class TimeZoneIdentifierInterceptor(private val timeZoneProvider: TimeZoneProvider) : Interceptor {
    /**
     * An IANA id such as "Europe/Madrid", read on each call through the provider.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder().header("X-Timezone", timeZoneProvider.currentTimeZone().id).build()
    )
}
