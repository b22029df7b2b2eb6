package app.cranberry.core.network.okHttp.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/** Tells the server the device locale as a language tag (e.g. "en-GB"), read on each call. */
class LocaleInterceptor : Interceptor {
    /**
     * A BCP 47 tag, e.g. "en-GB", read again on each call.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder().header("X-Locale", Locale.getDefault().toLanguageTag()).build()
    )
}
