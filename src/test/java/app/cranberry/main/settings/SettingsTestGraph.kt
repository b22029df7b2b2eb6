/*
 * Builds, over one `TestNetworkStack` aimed at the given server's URL, the objects that the
 * settings view models' factories take. These are the preferences, session repository, purchases,
 * strings, remote messages and the settings repository. Every object shares the stack's
 * `Application`. The remote-messages service and the settings service both use the stack's
 * authorised OkHttp client. Croutons are not shown; they are appended to `croutons` for tests to
 * read. The default Firebase app is set up as soon as the graph is constructed.
 */
package app.cranberry.main.settings

import app.cranberry.initFirebase
import android.app.Application
import app.cranberry.core.app_config.AppConfig
import app.cranberry.core.build_config.QuizAppBuildConfigProvider
import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.coroutines.DefaultCoroutineDispatcherProvider
import app.cranberry.core.image.ImageProvider
import app.cranberry.core.network.TestNetworkStack
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory
import app.cranberry.core.network.injection.RetrofitBuilderModule
import app.cranberry.core.text.StringsProvider
import app.cranberry.remote_messages.api.RemoteMessagesRepository
import app.crouton.CroutonViewEntity
import common.CroutonHost
import gameserver.GameServer
import javax.inject.Provider
import okhttp3.OkHttpClient
import platform.PreferencesStorage
import platform.SessionAppRepository
import purchases.PurchasesWrapper
import retrofit2.Retrofit
import service.RemoteMessagesService
import settingsdata.SettingsRepositoryFactory
import settingsnetwork.SettingsNetworkModule_ProvideConverterFactory
import settingsnetwork.SettingsNetworkModule_ProvideServiceFactory

/** The session's objects the settings and confirmation graphs take, over the stand-in server. */
class SettingsTestGraph(val server: GameServer) {
    val stack = TestNetworkStack(server.url)
    val app: Application = stack.app
    val preferences = PreferencesStorage(app)
    val appRepository = SessionAppRepository(app)
    val purchases = PurchasesWrapper(app)
    val strings = StringsProvider(app)
    /**
     * Gets every crouton in the order shown. A test can expect a single entry only because each
     * test builds its own graph.
     */
    val croutons = mutableListOf<CroutonViewEntity>()
    val croutonHost = object : CroutonHost {
        override fun showCrouton(croutonViewEntity: CroutonViewEntity, customDelay: Long?) {
            croutons += croutonViewEntity
        }
    }
    /**
     * Each `get()` makes a new dispatcher provider.
     */
    val dispatchers = Provider<CoroutineDispatcherProvider> { DefaultCoroutineDispatcherProvider() }
    private val retrofit = stack.authorisedRetrofit()
    val builder = Provider<Retrofit.Builder> { RetrofitBuilderModule.provideRetrofitBuilder(server.url) }
    /**
     * Reuses the authorised Retrofit's call factory, so the settings service goes through the same
     * client as the remote-messages service. The cast throws if that factory is not an
     * `OkHttpClient`.
     */
    val client = Provider { retrofit.callFactory() as OkHttpClient }
    val callAdapter = Provider { CoroutineCallAdapterFactory() }
    val remoteMessages = RemoteMessagesRepository(
        DefaultCoroutineDispatcherProvider(), retrofit.create(RemoteMessagesService::class.java), stack.session,
    )
    val settingsRepository = SettingsRepositoryFactory.create(
        dispatchers,
        SettingsNetworkModule_ProvideServiceFactory.create(builder, client, callAdapter, SettingsNetworkModule_ProvideConverterFactory.create()),
    ).get()

    init {
        // The trackers log to Firebase Analytics, which needs the default app.
        initFirebase(app)
    }

    /**
     * Each of these three makes a new instance per call, so view-model lambdas that call them
     * never share one.
     */
    fun appConfig() = AppConfig(app)
    fun buildConfig() = QuizAppBuildConfigProvider(app)
    fun imageProvider() = ImageProvider(app)
}

/** Runs the main looper until [done] holds (at most 10 s). */
fun awaitTrue(done: () -> Boolean) = check(app.cranberry.idleUntil(done)) { "timed out" }
