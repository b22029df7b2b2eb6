package app.cranberry.main.game

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import app.cranberry.core.coroutines.CoroutineDispatcherProvider
import app.cranberry.core.coroutines.DefaultCoroutineDispatcherProvider
import app.cranberry.core.crossfeature.CrossFeatureEventBus
import app.cranberry.core.network.TestNetworkStack
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory_Factory
import app.cranberry.core.network.injection.RetrofitBuilderModule
import app.cranberry.core.text.StringsProvider
import app.cranberry.initFirebase
import app.cranberry.navigation.core.destinations.GameNavigationDestination
import app.crouton.CroutonViewEntity
import common.CroutonHost
import gamecategoryui.CategoryChildViewModel_Factory
import gamedata.GameRepositoryFactory
import gamenetwork.GameNetworkModule_ProvideConverterFactory
import gamenetwork.GameNetworkModule_ProvideServiceFactory
import gameoverviewmapping.OverviewViewEntityMapper_Factory
import gameoverviewui.OverviewChildViewModel_Factory
import gameroundmapping.RoundViewEntityMapper_Factory
import gameroundtimer.RoundTimer_Factory
import gameroundui.RoundChildViewModel_Factory
import gameserver.GameServer
import gameserver.signIn
import gameui.GameNavigator_Factory
import gameui.GameViewModel_Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import platform.SessionAppRepository

/**
 * Ends the view models a test made, as their screens' going would, so no work of theirs outlives
 * it; then runs what their state changes left on the main looper (Compose's snapshot notices),
 * which would otherwise be dropped with the looper and stop later screens from updating.
 */
fun clearViewModels(viewModels: List<ViewModel>) {
    // Index keys are all distinct, so no view model replaces another before clear() ends them all.
    ViewModelStore().apply { viewModels.forEachIndexed { index, viewModel -> put("$index", viewModel) } }.clear()
    // This has to come after the clearing, so that tasks the clearing posts are run as well.
    shadowOf(Looper.getMainLooper()).idle()
}

/** What a test waits for: [value] once it is non-null (at most 10 s). */
fun <T> eventually(value: () -> T?): T {
    // The wait uses the wall clock and reads every 10 ms, so 10_000 ms allows about 1000 reads
    // before the last one.
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        value()?.let { return it }
        Thread.sleep(10)
    }
    // One more read after the deadline counts a value that appeared during the final sleep. Only a
    // null here fails the test.
    return value() ?: throw AssertionError("Timed out waiting")
}

/**
 * A signed-in player's session objects, built as the graph builds them, against the stand-in:
 * the authorised client, the app's stored identity, the event bus and a crouton host that keeps
 * what it shows.
 */
class SessionGraph(val server: GameServer, playerId: String) {
    /**
     * Every client below is built against this server's url, so all requests go to it.
     */
    val stack = TestNetworkStack(server.url)
    val appRepository = SessionAppRepository(stack.app)
    val bus = CrossFeatureEventBus()
    val croutons = mutableListOf<CroutonViewEntity>()
    val croutonHost = object : CroutonHost {
        override fun showCrouton(croutonViewEntity: CroutonViewEntity, customDelay: Long?) {
            croutons += croutonViewEntity
        }
    }
    /**
     * Every service factory below gets this single client, so they all share the session that init
     * signs in.
     */
    val client = stack.authorisedRetrofit().callFactory() as OkHttpClient
    val builder = Provider { RetrofitBuilderModule.provideRetrofitBuilder(server.url) }
    val dispatchers = Provider<CoroutineDispatcherProvider> { DefaultCoroutineDispatcherProvider() }
    val strings = Provider { StringsProvider(stack.app) }

    /**
     * Kotlin runs initialisers in declaration order. Sign-in and the stored identity are therefore
     * in place after the properties above and before gameRepository below is built.
     */
    init {
        initFirebase(stack.app)
        server.signIn(stack.session, playerId)
        val player = server.state.account(playerId).player
        appRepository.updateMeId(player.id)
        appRepository.updateUsername(player.username)
        appRepository.updateDisplayName(player.name)
    }

    private val gameRepository = GameRepositoryFactory.create(
        dispatchers,
        GameNetworkModule_ProvideServiceFactory.create(
            builder, { client }, CoroutineCallAdapterFactory_Factory.create(), GameNetworkModule_ProvideConverterFactory.create(),
        ),
    )

    /** The view models made here, for [clearViewModels]. */
    val viewModels = mutableListOf<ViewModel>()

    /** The game screen's view model, as GameComponent builds it. */
    internal fun gameViewModel(mode: GameNavigationDestination.Mode): GameViewModel {
        val resources = Provider { appRepository }
        val crouton = Provider<CroutonHost> { croutonHost }
        val factory = GameViewModel_Factory.create(
            gameRepository,
            OverviewChildViewModel_Factory.create(
                gameRepository, OverviewViewEntityMapper_Factory.create(resources, strings), { bus }, strings, crouton,
                GameNavigator_Factory.create(),
            ),
            CategoryChildViewModel_Factory.create(gameRepository, crouton, GameNavigator_Factory.create()),
            RoundChildViewModel_Factory.create(
                { bus }, gameRepository, RoundViewEntityMapper_Factory.create(resources), strings, RoundTimer_Factory.create(),
                crouton, GameNavigator_Factory.create(),
            ),
            { bus }, crouton, GameNavigator_Factory.create(),
        )
        // The view model is listed here so that clearViewModels can end it at teardown.
        return GameViewModel_Factory_Impl.create(factory).get().create(mode).also { viewModels += it }
    }
}
