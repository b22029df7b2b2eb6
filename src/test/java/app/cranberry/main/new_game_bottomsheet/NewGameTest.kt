/*
 * Drives the new-game sheet's view model against a GameServer that is started for each test
 * instance, with a SessionGraph for player p1. viewModel() builds the view model from the same
 * factories the graph uses, registers it in graph.viewModels and dispatches Init before returning,
 * so every test starts with a load already under way. Tests read results in two ways: content()
 * polls until the state is Content, and nextEffect() blocks until the next one-shot effect
 * arrives. setUp switches Main to Unconfined so dispatched work runs on the test thread. tearDown
 * clears the registered view models, then resets Main, then stops the server.
 */
package app.cranberry.main.new_game_bottomsheet

import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory_Factory
import app.cranberry.data.dto.GameStatus
import app.cranberry.main.game.SessionGraph
import app.cranberry.main.game.clearViewModels
import app.cranberry.main.game.eventually
import app.cranberry.navigation.core.destinations.GameNavigationDestination
import app.crouton.CroutonViewEntity
import common.CroutonHost
import gameserver.GameServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import newgamedata.NewGameRepositoryFactory
import newgamemapping.NewGameViewEntityMapper_Factory
import newgamenetwork.NewGameNetworkModule_ProvideConverterFactory
import newgamenetwork.NewGameNetworkModule_ProvideServiceFactory
import newgameui.NewGameNavigator_Factory
import newgameui.NewGameViewModel_Factory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sharing.ShareHelper_Factory

@RunWith(RobolectricTestRunner::class)
class NewGameTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets a freshly started
     * server with its own state, which tearDown stops.
     */
    private val server = GameServer().start()
    private val graph = SessionGraph(server, "p1")

    /** Built as the session graph builds it. */
    private fun viewModel(): NewGameViewModel = NewGameViewModel_Factory.create(
        { server.url },
        { graph.appRepository },
        NewGameRepositoryFactory.create(
            graph.dispatchers,
            NewGameNetworkModule_ProvideServiceFactory.create(
                graph.builder, { graph.client }, CoroutineCallAdapterFactory_Factory.create(),
                NewGameNetworkModule_ProvideConverterFactory.create(),
            ),
        ),
        NewGameViewEntityMapper_Factory.create(ShareHelper_Factory.create { ApplicationProvider.getApplicationContext() }),
        { graph.bus },
        graph.strings,
        { graph.croutonHost as CroutonHost },
        NewGameNavigator_Factory.create(),
    ).get().also {
        // Registered so tearDown's clearViewModels reaches it along with every other view model
        // the test made.
        graph.viewModels += it
        // Init is dispatched here, so tests never send it themselves; content() then waits for the
        // load it starts.
        it.dispatch(NewGameAction.Init)
    }

    /**
     * Polls through eventually: any state other than Content maps to null and keeps the poll
     * going, and Content yields its view entity.
     */
    private fun NewGameViewModel.content() = eventually { (state.currentState as? NewGameState.Content)?.viewEntity }

    /**
     * Blocks the test thread until the view model's event flow emits, and throws a timeout after
     * 10 000 ms if nothing arrives.
     */
    private fun NewGameViewModel.nextEffect(): NewGameEffect = runBlocking { withTimeout(10_000) { state.event.first() } }

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        // View models are cleared first, while Main is still Unconfined and the server still
        // answers.
        clearViewModels(graph.viewModels)
        Dispatchers.resetMain()
        server.stop()
    }

    @Test
    fun sheetSuggestsOpponentsAndSearchesAfterTheDebounce() {
        // An earlier game between p1 and p4 makes p4 the most recent opponent, which is why it
        // leads the carousel below.
        server.state.games.create(server.state.account("p1"), "p4")
        // Adds a package to Robolectric's package manager, so the installed-apps row has exactly
        // one entry to show.
        shadowOf(graph.stack.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        val viewModel = viewModel()
        val content = viewModel.content()
        // The carousel is filled after Content is first emitted, so it is polled on its own until
        // it is non-empty.
        eventually { content.carouselState.takeIf { it.isNotEmpty() } }
        // The last opponent comes first, with the games played together.
        assertEquals(listOf("p4", "p2", "p3"), content.carouselState.map { it.player.id })
        // The single game created above gives the count of 1 in this subtitle.
        assertEquals("1 game together", content.carouselState.first().subtitle)
        assertEquals(listOf("WhatsApp"), eventually { content.installedAppState.map { it.name }.takeIf { it.isNotEmpty() } })

        // Two queries are sent in quick succession. The field reflects the latest text at once,
        // but the results are only awaited for the final "bo".
        viewModel.dispatch(NewGameAction.SearchChanged("b"))
        viewModel.dispatch(NewGameAction.SearchChanged("bo"))
        assertEquals("bo", content.searchQueryState.value)
        // Results arrive asynchronously, so the list is polled until it is non-empty.
        assertEquals(listOf("bob"), eventually { content.resultsState.map { it.username }.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun challengeMakesTheGameAndOpensIt() {
        val viewModel = viewModel()
        // p2 is a known account, so the server creates the game, and the effect carries an
        // ExistingGame destination with the new id.
        viewModel.dispatch(NewGameAction.Challenge("p2"))
        val destination = (viewModel.nextEffect() as NewGameEffect.Navigate).destination as GameNavigationDestination
        // single() also fails if the challenge left anything other than exactly one game.
        val game = server.state.games.all.values.single()
        assertEquals(GameNavigationDestination.Mode.ExistingGame(game.id), destination.mode)
        assertEquals(listOf("p1", "p2"), game.playerIds)
        // The challenger plays the first round while the invite waits.
        assertEquals(GameStatus.PLAY, server.state.games.status(game, "p1"))
        assertEquals(GameStatus.PENDING, server.state.games.status(game, "p2"))
    }

    @Test
    fun randomOpponentIsOneOfTheOtherPlayers() {
        val viewModel = viewModel()
        // The opponent cannot be predicted here, so the test checks that the Navigate effect was
        // emitted and that the opponent belongs to the allowed set.
        viewModel.dispatch(NewGameAction.Random)
        assertTrue(viewModel.nextEffect() is NewGameEffect.Navigate)
        // Index 0 holds the challenger p1; index 1 is the chosen opponent, which must be one of
        // the other seeded accounts.
        assertTrue(server.state.games.all.values.single().playerIds[1] in listOf("p2", "p3", "p4"))
    }

    @Test
    fun refusedChallengeShowsItsErrorAndClosesTheSheet() {
        val viewModel = viewModel()
        // p9 has no account, so the challenge is refused.
        viewModel.dispatch(NewGameAction.Challenge("p9"))
        // A refusal closes the sheet instead of navigating, and its message reaches the graph as
        // an error crouton.
        assertEquals(NewGameEffect.Close, viewModel.nextEffect())
        assertEquals("Player not found", (graph.croutons.single() as CroutonViewEntity.ErrorCroutonViewEntity).description)
    }

    @Test
    fun inviteSharesThePlayersLinkThroughTheShareSheetOrAnApp() {
        val viewModel = viewModel()
        // Invite() with no package yields a generic ShareProfile effect; passing a package name
        // yields OpenInstalledApp.
        viewModel.dispatch(NewGameAction.Invite())
        val share = viewModel.nextEffect() as NewGameEffect.ShareProfile
        assertEquals("https://share.app.example/player/ann", share.url)
        assertEquals("Ann Lee invites you to a quiz duel!", share.text)
        viewModel.dispatch(NewGameAction.Invite("com.whatsapp"))
        // The url and text from the first effect are reused here, so the test checks that both
        // invite paths carry identical content.
        assertEquals(NewGameEffect.OpenInstalledApp("com.whatsapp", share.url, share.text), viewModel.nextEffect())
    }
}
