/*
 * Builds the app's HTTP stack for tests from the same provider modules the graph uses, with the
 * base URL pointed at a test server. The unauthorised Retrofit sits on the root client builder
 * alone. The authorised one adds a cookie jar, the authorized-calls interceptor and an
 * authenticator whose refresh service is itself built on a root builder. Every client built here
 * shares one OkHttp dispatcher and cache, and the session and landingScreenVisits are fields the
 * tests seed and read to see token updates and redirects. Each authorisedRetrofit call builds a
 * new client, cookie jar and authenticator.
 */
package app.cranberry.core.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.cranberry.core.build_config.QuizAppBuildConfigProvider
import app.cranberry.core.coroutines.DefaultCoroutineDispatcherProvider
import app.cranberry.core.navigation.LandingScreenNavigator
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory
import app.cranberry.core.network.injection.AuthorizedRetrofitModule
import app.cranberry.core.network.injection.RetrofitBuilderModule
import app.cranberry.core.network.injection.UnauthorisedRetrofitModule
import app.cranberry.core.network.okHttp.AuthorizedOkHttpBuilderModule
import app.cranberry.core.network.okHttp.OkHttpBuilderModule
import app.cranberry.core.network.okHttp.QuizAppAuthenticator
import app.cranberry.core.network.okHttp.interceptor.AuthorizedCallsInterceptor
import app.cranberry.core.network.okHttp.interceptor.PlatformInterceptor
import app.cranberry.core.network.okHttp.interceptor.TimeZoneProvider
import app.cranberry.core.network.session.AppCheckProvider
import app.cranberry.core.network.session.SessionManager
import app.cranberry.data.dto.PlayerDto
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import retrofit2.Retrofit
import retrofit2.http.GET

/** A service of the kind the features declare. */
interface PlayerService {
    /**
     * The path is relative and is resolved against the base URL given to the Retrofit builder.
     */
    @GET("v1/player/me")
    suspend fun getMe(): ApiResponse<PlayerDto>
}

/**
 * A player body with the fields the tests decode; email is explicitly null.
 */
const val PLAYER_JSON = """{"id":"p1","username":"ann","email":null,"name":"Ann"}"""

/**
 * The app's HTTP stack wired as the graph wires it, with the base URL pointed at [url] (the game
 * server stand-in's, or a MockWebServer's).
 */
class TestNetworkStack(private val url: String) {
    /** A call beyond the queued answers gets a 404 at once instead of waiting. */
    constructor(server: MockWebServer) : this(server.url("/").toString()) {
        (server.dispatcher as QueueDispatcher).setFailFast(true)
    }

    /**
     * Robolectric's application, which the session, the cache and the build config provider are
     * built from.
     */
    val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Read by the authorized-calls interceptor and the authenticator of every client built here;
     * tests seed it with a token and check it after a refresh.
     */
    val session = SessionManager(app)
    /**
     * Counted by the navigator below; tests expect 0 after a successful refresh and 1 after a
     * failed one.
     */
    var landingScreenVisits = 0

    /**
     * The dispatcher and the cache below are made once and passed to every root builder, so all
     * clients share them.
     */
    private val dispatcher = OkHttpBuilderModule.provideOkHttpDispatcher()
    private val cache = OkHttpBuilderModule.provideCache(app)
    private val callAdapterFactory = CoroutineCallAdapterFactory()

    /**
     * Called again for each client, each time with the same interceptors: app check, language,
     * locale, time zone, time zone identifier and platform.
     */
    private fun rootBuilder() = OkHttpBuilderModule.provideOkHttpClientBuilder(
        app, dispatcher, cache,
        OkHttpBuilderModule.provideAppCheckInterceptor(AppCheckProvider()),
        OkHttpBuilderModule.provideLanguageInterceptor(),
        OkHttpBuilderModule.provideLocaleInterceptor(),
        OkHttpBuilderModule.provideTimeZoneInterceptor(TimeZoneProvider()),
        OkHttpBuilderModule.provideTimeZoneIdentifierInterceptor(TimeZoneProvider()),
        PlatformInterceptor(QuizAppBuildConfigProvider(app)),
    )

    fun unauthorisedRetrofit(): Retrofit = UnauthorisedRetrofitModule.provideUnauthorisedRetrofit(
        RetrofitBuilderModule.provideRetrofitBuilder(url), rootBuilder(), callAdapterFactory,
    )

    fun authorisedRetrofit(): Retrofit {
        // The same jar is passed to the refresh service and to the authorized client.
        val cookieJar = AuthorizedOkHttpBuilderModule.provideCookieJar()
        // The refresh service the authenticator calls; its client carries the authorized-calls
        // interceptor, so the refresh request carries the current token, as the refresh test
        // expects Bearer token-1 on /v1/auth/refresh.
        val authService = AuthorizedOkHttpBuilderModule.provideAuthService(
            RetrofitBuilderModule.provideRetrofitBuilder(url), rootBuilder(), AuthorizedCallsInterceptor(session),
            cookieJar, callAdapterFactory,
        )
        // Counts landing-screen navigation instead of opening a screen, so tests can see whether a
        // failed refresh sent the user away.
        val navigator = object : LandingScreenNavigator {
            override fun navigateToLandingScreen() {
                landingScreenVisits++
            }
        }
        // The authenticator gets the auth service through a lambda returning the instance built
        // above.
        val authenticator = QuizAppAuthenticator(DefaultCoroutineDispatcherProvider(), navigator, session) { authService }
        // The authorized client: a root builder plus the authenticator, the interceptor and the
        // shared cookie jar.
        val client = AuthorizedOkHttpBuilderModule.provideOkHttpClient(
            AuthorizedOkHttpBuilderModule.provideOkHttpClientBuilder(
                rootBuilder(), authenticator, AuthorizedCallsInterceptor(session), cookieJar,
            )
        )
        // A fresh Retrofit builder with the same base URL, on the authorized client.
        return AuthorizedRetrofitModule.provideAuthorisedRetrofit(
            RetrofitBuilderModule.provideRetrofitBuilder(url), client, callAdapterFactory,
        )
    }
}
