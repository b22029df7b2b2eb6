package app.cranberry.core.network.okHttp.interceptor

import app.cranberry.core.network.session.AppCheckProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Attaches the Firebase App Check token, once AppCheckProvider has one, so the server can tell
 * the genuine app from other clients.
 */
open class AppCheckInterceptor(private val appCheckProvider: AppCheckProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // With no token yet, the call goes out unchanged instead of waiting for App Check.
        val token = appCheckProvider.token ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header(APP_CHECK, token).build())
    }

    companion object {
        /**
         * header() replaces any value already set under this name.
         */
        const val APP_CHECK = "X-Firebase-AppCheck"
    }
}

/** The App Check interceptor under the name its generated factory uses. */
class AppCheckCallsInterceptor(appCheckProvider: AppCheckProvider) : AppCheckInterceptor(appCheckProvider)
