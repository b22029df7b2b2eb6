/*
 * Stamps each request with a fixed platform name and with the version name and code read from
 * QuizAppBuildConfigProvider.
 */
package app.cranberry.core.network.okHttp.interceptor

import app.cranberry.core.build_config.QuizAppBuildConfigProvider
import okhttp3.Interceptor
import okhttp3.Response

/** Tells the server the platform and the app version that calls it. */
class PlatformInterceptor(private val buildConfigProvider: QuizAppBuildConfigProvider) : Interceptor {
    /**
     * header() replaces any earlier value under the same name. The version code is sent as its
     * decimal string.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("X-Platform", "android")
            .header("X-App-Version", buildConfigProvider.getAppVersionName())
            .header("X-App-Build", buildConfigProvider.getAppVersionCode().toString())
            .build()
    )
}
