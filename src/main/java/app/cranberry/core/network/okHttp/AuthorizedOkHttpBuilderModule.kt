/*
 * Wires the session's OkHttp stack. provideOkHttpClientBuilder adds the authenticator, the
 * interceptor and the session cookie jar to a base builder, and provideOkHttpClient turns a
 * builder into a client. provideAuthService builds the refresh service on the same interceptor and
 * jar but without an authenticator. SessionCookieJar keeps cookies in an in-memory list; a new
 * cookie replaces one with the same name, domain and path, and expired cookies are dropped on
 * load.
 */
package app.cranberry.core.network.okHttp

import app.cranberry.core.network.converter_factory.KotlinSerializationConverterFactory
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory
import app.cranberry.core.network.okHttp.auth.AuthService
import app.cranberry.core.network.okHttp.interceptor.AuthorizedCallsInterceptor
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The session's HTTP stack: the authorised client (token, refresh, cookies) and the service that
 * refreshes the token.
 */
object AuthorizedOkHttpBuilderModule {

    /** Signs its calls and shares the session's cookies, but has no authenticator: a failed refresh is final. */
    @JvmStatic
    fun provideAuthService(
        retrofitBuilder: Retrofit.Builder,
        okHttpBuilder: OkHttpClient.Builder,
        authorizedCallsInterceptor: AuthorizedCallsInterceptor,
        cookieJar: CookieJar,
        coroutineCallAdapterFactory: CoroutineCallAdapterFactory,
    ): AuthService = retrofitBuilder
        .client(okHttpBuilder.addInterceptor(authorizedCallsInterceptor).cookieJar(cookieJar).build())
        .addCallAdapterFactory(coroutineCallAdapterFactory)
        .addConverterFactory(KotlinSerializationConverterFactory(true))
        .build()
        .create(AuthService::class.java)

    /** One jar per session, kept in memory: a new session starts without cookies. */
    @JvmStatic
    @JvmName("provideCookieJar\$core_release")
    fun provideCookieJar(): CookieJar = SessionCookieJar()

    /**
     * Builds the client from the builder passed in, with whatever that builder holds at build
     * time.
     */
    @JvmStatic
    @JvmName("provideOkHttpClient\$core_release")
    fun provideOkHttpClient(okHttpBuilder: OkHttpClient.Builder): OkHttpClient = okHttpBuilder.build()

    /**
     * Changes and returns the builder it receives. OkHttp calls the authenticator on 401 answers,
     * while the interceptor runs on every call.
     */
    @JvmStatic
    @JvmName("provideOkHttpClientBuilder\$core_release")
    fun provideOkHttpClientBuilder(
        okHttpBuilder: OkHttpClient.Builder,
        authenticator: QuizAppAuthenticator,
        authorizedCallsInterceptor: AuthorizedCallsInterceptor,
        cookieJar: CookieJar,
    ): OkHttpClient.Builder = okHttpBuilder
        .authenticator(authenticator)
        .addInterceptor(authorizedCallsInterceptor)
        .cookieJar(cookieJar)

    /**
     * Builds the given builder as it is; nothing of the session's authenticator, interceptor or
     * jar is added here.
     */
    @JvmName("provideUnauthorizedOkHttpClient\$core_release")
    fun provideUnauthorizedOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()
}

/**
 * Its cookies live only in this object, so they are lost with it and on process death.
 */
private class SessionCookieJar : CookieJar {
    private val cookies = mutableListOf<Cookie>()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // A new cookie replaces an old one with the same name, domain and path, e.g. a refreshed
        // session cookie.
        this.cookies.removeAll { old -> cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path } }
        this.cookies += cookies
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Expired cookies are pruned on each request before matching; expiresAt and
        // currentTimeMillis are both in milliseconds.
        cookies.removeAll { it.expiresAt < System.currentTimeMillis() }
        // Only cookies whose domain, path and secure flag fit the url are sent, returned as a new
        // list.
        return cookies.filter { it.matches(url) }
    }
}
