package app.cranberry.main.home

import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.coroutines.DefaultCoroutineDispatcherProvider
import app.cranberry.core.crossfeature.CrossFeatureEventBus
import app.cranberry.core.network.TestNetworkStack
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory_Factory
import app.cranberry.core.network.injection.RetrofitBuilderModule
import app.cranberry.core.text.StringsProvider
import app.crouton.CroutonViewEntity
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import common.CroutonHost
import gameserver.GameServer
import homedata.HomeRepositoryFactory
import homemapping.FeedViewEntityMapper_Factory
import homemapping.SectionViewEntityMapper_Factory
import homenetwork.HomeNetworkModule_ProvideConverterFactory
import homenetwork.HomeNetworkModule_ProvideServiceFactory
import homeui.HomeNavigator_Factory
import homeui.HomeViewModel_Factory
import javax.inject.Provider
import mapping.TimeFormatter_Factory
import mapping.UserViewEntityMapper_Factory
import okhttp3.OkHttpClient
import platform.ResourceProvider

/** What a test waits for: [value] once it is non-null (at most 10 s). */
fun <T> eventually(value: () -> T?): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        value()?.let { return it }
        Thread.sleep(10)
    }
    return value() ?: throw AssertionError("Timed out waiting")
}

/**
 * A player's session against the stand-in, wired as the session graph wires the Home feed: the
 * authorised client, the stored identity, the event bus and a crouton host that keeps what it shows.
 */
class HomeGraph(val server: GameServer, val playerId: String) {
    val stack = TestNetworkStack(server.url)
    val appRepository = ResourceProvider(stack.app)
    val bus = CrossFeatureEventBus()
    val croutons = mutableListOf<CroutonViewEntity>()
    private val croutonHost = object : CroutonHost {
        override fun showCrouton(croutonViewEntity: CroutonViewEntity, customDelay: Long?) {
            croutons += croutonViewEntity
        }
    }
    private val client = stack.authorisedRetrofit().callFactory() as OkHttpClient

    init {
        if (FirebaseApp.getApps(stack.app).isEmpty()) {
            FirebaseApp.initializeApp(
                stack.app,
                FirebaseOptions.Builder().setApplicationId("1:123456789012:android:0123456789abcdef")
                    .setApiKey("AIza" + "x".repeat(35)).setProjectId("quizapp-test").build(),
            )
        }
        val player = server.state.account(playerId).player
        appRepository.updateMeId(player.id)
        appRepository.updateUsername(player.username)
        appRepository.updateDisplayName(player.name)
    }

    /** HomeViewModel as the session graph builds it. */
    fun viewModel(): HomeViewModel {
        val resources = Provider { appRepository }
        val strings = Provider { StringsProvider(stack.app) }
        val service = HomeNetworkModule_ProvideServiceFactory.create(
            { RetrofitBuilderModule.provideRetrofitBuilder(server.url) }, { client },
            CoroutineCallAdapterFactory_Factory.create(), HomeNetworkModule_ProvideConverterFactory.create(),
        )
        return HomeViewModel_Factory.create(
            { bus },
            HomeRepositoryFactory.create(Provider<CoroutineDispatcherProvider> { DefaultCoroutineDispatcherProvider() }, service),
            FeedViewEntityMapper_Factory.create(
                SectionViewEntityMapper_Factory.create(resources, UserViewEntityMapper_Factory.create(resources), TimeFormatter_Factory.create()),
                TimeFormatter_Factory.create(), strings,
            ),
            { croutonHost }, strings, HomeNavigator_Factory.create(),
        ).get()
    }
}
