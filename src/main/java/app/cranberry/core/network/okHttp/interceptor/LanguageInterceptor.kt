package app.cranberry.core.network.okHttp.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/** Tells the server the device language (e.g. "en"), read on each call. */
class LanguageInterceptor : Interceptor {
    /**
     * Language only: a device set to en-GB sends "en".
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder().header("Accept-Language", Locale.getDefault().language).build()
    )
}
