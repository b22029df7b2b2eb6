package app.cranberry.main

import app.cranberry.initFirebase
import api.MedalsService
import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.coroutines.DefaultCoroutineDispatcherProvider
import app.cranberry.core.crossfeature.CrossFeatureEventBus
import app.cranberry.core.network.TestNetworkStack
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory_Factory
import app.cranberry.core.network.injection.RetrofitBuilderModule
import app.cranberry.core.text.StringsProvider
import app.cranberry.medals.MedalsRepository
import app.crouton.CroutonViewEntity
import common.CroutonHost
import gameserver.GameServer
import javax.inject.Provider
import okhttp3.OkHttpClient
import platform.SessionAppRepository

/**
 * The session graph's shared pieces as AppComponent wires them, over the stand-in server [server]:
 * the authorised client and Retrofit builder, the event bus, the player's stored identity,
 * strings, medals and a crouton host that keeps what it is asked to show.
 */
class FeatureGraph(val server: GameServer) {
    /**
     * The authorised Retrofit and every service below are built from this one stack.
     */
    val stack = TestNetworkStack(server.url)
    private val retrofit = stack.authorisedRetrofit()

    /**
     * A provider, so each call makes a new Retrofit builder for the server's URL.
     */
    val builder = Provider { RetrofitBuilderModule.provideRetrofitBuilder(server.url) }
    /**
     * The cast holds only while the authorised Retrofit's call factory is an OkHttpClient.
     */
    val client = Provider { retrofit.callFactory() as OkHttpClient }
    val callAdapter = CoroutineCallAdapterFactory_Factory.create()
    val dispatchers = Provider<CoroutineDispatcherProvider> { DefaultCoroutineDispatcherProvider() }
    val bus = CrossFeatureEventBus()
    val appRepository = SessionAppRepository(stack.app)
    val strings = StringsProvider(stack.app)
    val medals = MedalsRepository(stack.app, DefaultCoroutineDispatcherProvider(), retrofit.create(MedalsService::class.java))

    /**
     * Kept in the order shown, for tests to assert on. Never cleared.
     */
    val croutons = mutableListOf<CroutonViewEntity>()
    val croutonHost = object : CroutonHost {
        override fun showCrouton(croutonViewEntity: CroutonViewEntity, customDelay: Long?) {
            croutons += croutonViewEntity
        }
    }

    init {
        // The trackers and the crash reporter reach Firebase, which the Application sets up.
        initFirebase(stack.app)
    }
}
