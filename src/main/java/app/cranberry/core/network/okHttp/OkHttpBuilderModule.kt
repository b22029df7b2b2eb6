/*
 * Supplies the pieces the app's OkHttp clients are built from and assembles them into a client
 * builder. provideOkHttpClientBuilder takes the dispatcher, the cache and the six interceptors
 * made by the other provide functions, and registers the interceptors in a fixed order: App Check,
 * language, locale, time-zone offset, time-zone id, platform. Each provide function makes a new
 * object on every call, so a dispatcher or cache is shared only when the caller passes the same
 * instance to each builder.
 */
package app.cranberry.core.network.okHttp

import android.content.Context
import app.cranberry.core.network.okHttp.interceptor.AppCheckInterceptor
import app.cranberry.core.network.okHttp.interceptor.LanguageInterceptor
import app.cranberry.core.network.okHttp.interceptor.LocaleInterceptor
import app.cranberry.core.network.okHttp.interceptor.PlatformInterceptor
import app.cranberry.core.network.okHttp.interceptor.TimeZoneIdentifierInterceptor
import app.cranberry.core.network.okHttp.interceptor.TimeZoneInterceptor
import app.cranberry.core.network.okHttp.interceptor.TimeZoneProvider
import app.cranberry.core.network.session.AppCheckProvider
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import java.io.File

/**
 * The parts every OkHttp client of the app shares: one dispatcher, one disk cache and the
 * interceptors that describe the device and the app to the server.
 */
object OkHttpBuilderModule {

    /**
     * A plain Dispatcher keeps OkHttp's default limits of 64 concurrent calls overall and 5 per
     * host.
     */
    fun provideOkHttpDispatcher(): Dispatcher = Dispatcher()

    /**
     * The cache directory lies under the app's cache dir, which the system may clear. Past
     * CACHE_SIZE bytes, OkHttp evicts the least recently used responses.
     */
    fun provideCache(context: Context): Cache = Cache(File(context.cacheDir, "http_cache"), CACHE_SIZE)

    fun provideAppCheckInterceptor(appCheckProvider: AppCheckProvider) = AppCheckInterceptor(appCheckProvider)

    fun provideLanguageInterceptor() = LanguageInterceptor()

    fun provideLocaleInterceptor() = LocaleInterceptor()

    fun provideTimeZoneInterceptor(timeZoneProvider: TimeZoneProvider) = TimeZoneInterceptor(timeZoneProvider)

    fun provideTimeZoneIdentifierInterceptor(timeZoneProvider: TimeZoneProvider) =
        TimeZoneIdentifierInterceptor(timeZoneProvider)

    /** A new builder on each call; the authorised client adds its own parts to its copy. */
    fun provideOkHttpClientBuilder(
        @Suppress("UNUSED_PARAMETER") context: Context,
        dispatcher: Dispatcher,
        cache: Cache,
        appCheckInterceptor: AppCheckInterceptor,
        languageInterceptor: LanguageInterceptor,
        localeInterceptor: LocaleInterceptor,
        timeZoneInterceptor: TimeZoneInterceptor,
        timeZoneIdentifierInterceptor: TimeZoneIdentifierInterceptor,
        platformInterceptor: PlatformInterceptor,
    ): OkHttpClient.Builder = OkHttpClient.Builder()
        .dispatcher(dispatcher)
        .cache(cache)
        .addInterceptor(appCheckInterceptor)
        .addInterceptor(languageInterceptor)
        .addInterceptor(localeInterceptor)
        .addInterceptor(timeZoneInterceptor)
        .addInterceptor(timeZoneIdentifierInterceptor)
        .addInterceptor(platformInterceptor)

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes. The L suffix keeps the product a Long, as Cache's size
     * parameter requires.
     */
    private const val CACHE_SIZE = 10L * 1024 * 1024
}
