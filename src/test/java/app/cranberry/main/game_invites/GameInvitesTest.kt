/*
 * Drives the invites screen's view model against a GameServer that each test instance starts for
 * itself, with each test seeding games on the server's state and then reading the model's store.
 * viewModel() signs a player in through a new SessionGraph, wires the view model by hand from that
 * graph's bus, client, strings and crouton host, and dispatches Init. content() and nextEvent()
 * then poll the state, or take the next one-shot event, with a 10 s limit. setUp makes Main
 * Unconfined so the model's coroutines start at once on the calling thread; tearDown clears every
 * model made, restores Main and stops the server.
 */
package app.cranberry.main.game_invites

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.lifecycle.ViewModel
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory_Factory
import app.cranberry.design.MainTheme
import app.cranberry.main.game.SessionGraph
import app.cranberry.main.game.clearViewModels
import app.cranberry.main.game.eventually
import app.cranberry.main.game_invites.ui.GameInvitesScreen
import app.cranberry.main.social.setContentByHand
import app.cranberry.main.social.shows
import app.crouton.CroutonViewEntity
import common.CroutonHost
import feedupdates.FeedUpdatedEvent
import gameinvitesdata.GameInvitesRepositoryFactory
import gameinvitesmapping.GameInvitesViewEntityMapper_Factory
import gameinvitesnetwork.GameInvitesNetworkModule_ProvideConverterFactory
import gameinvitesnetwork.GameInvitesNetworkModule_ProvideServiceFactory
import gameinvitesui.GameInvitesNavigator_Factory
import gameinvitesui.GameInvitesViewModel_Factory
import gamelist.GameListChangedEvent
import gameserver.GameServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import mapping.UserViewEntityMapper_Factory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameInvitesTest {

    /**
     * Only the two tests that render GameInvitesScreen use this rule; the others read the store
     * alone.
     */
    @get:Rule val compose = createComposeRule()

    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh server and state,
     * and tearDown stops it.
     */
    private val server = GameServer().start()
    /**
     * This is the server's live game store, so games created or removed through it are what the
     * repository loads through the session's client.
     */
    private val games = server.state.games

    /**
     * Set by viewModel(); reading graph.bus or graph.croutons before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var graph: SessionGraph

    /** [player]'s invites screen, built as GameInvitesComponent builds it. */
    private fun viewModel(player: String): GameInvitesViewModel {
        // Signs the player in on the server and stores their id and names in the app repository
        // before anything loads.
        graph = SessionGraph(server, player)
        // The app repository is the resources provider for both mappers; the lambda is read when
        // the factory asks, so it sees the graph just built.
        val resources = { graph.appRepository }
        // The repository gets the graph's dispatchers and a service built on the shared Retrofit
        // builder with the signed-in session's client. The model is recorded before Init so
        // tearDown clears it even if dispatching fails; Init starts the first load before the
        // caller polls.
        return GameInvitesViewModel_Factory.create(
            { graph.bus },
            GameInvitesRepositoryFactory.create(
                graph.dispatchers,
                GameInvitesNetworkModule_ProvideServiceFactory.create(
                    graph.builder, { graph.client }, CoroutineCallAdapterFactory_Factory.create(),
                    GameInvitesNetworkModule_ProvideConverterFactory.create(),
                ),
            ),
            GameInvitesViewEntityMapper_Factory.create(resources, UserViewEntityMapper_Factory.create(resources), graph.strings),
            { graph.croutonHost as CroutonHost },
            GameInvitesNavigator_Factory.create(),
        ).get().also { viewModels += it; it.dispatch(GameInvitesAction.Init) }
    }

    /**
     * Polls until the state is Content and also passes until, then returns its view entity. The
     * default accepts the first Content; failedLoadRetriesAndPullRefreshes waits for two invites
     * with the refresh flag off. Fails with AssertionError after 10 s.
     */
    private fun GameInvitesViewModel.content(until: (GameInvitesViewState.Content) -> Boolean = { true }) =
        eventually { (store.currentState as? GameInvitesViewState.Content)?.takeIf(until) }.viewEntity

    /**
     * Waits on the store's event flow for one event; withTimeout throws
     * TimeoutCancellationException after 10 s. Each call follows the action that should emit it.
     */
    private fun GameInvitesViewModel.nextEvent(): GameInvitesEvent = runBlocking { withTimeout(10_000) { store.event.first() } }

    /**
     * Creates a game from the given account to p2, which p2's screen lists as an invite. Every
     * test signs in as p2 except the empty-screen one, which signs in as p1, who gets no invites.
     */
    private fun invite(from: String) = games.create(server.state.account(from), "p2")

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    /**
     * Initialised when the test instance is built, so it exists before any test calls viewModel().
     */
    private val viewModels = mutableListOf<ViewModel>()

    @After
    fun tearDown() {
        // The view models end first, before Main is restored and the server stops.
        clearViewModels(viewModels)
        Dispatchers.resetMain()
        server.stop()
    }

    @Test
    fun acceptStartsTheGameAndDeclineRemovesTheInvite() {
        // p1's invite is made first and p4's second, yet the screen lists p4's first, so
        // invites[0] is the accepted game and invites[1] is the declined one.
        val declined = invite("p1")
        val accepted = invite("p4")
        val viewModel = viewModel("p2")
        val events = mutableListOf<Any>()
        // The collector runs on an Unconfined scope so pushed events land in events at once; the
        // scope is cancelled at the end so it does not outlive the test.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { graph.bus.flow(GameListChangedEvent::class, FeedUpdatedEvent::class).collect { events += it } }
        val invites = viewModel.content().invites
        assertEquals(listOf("Dan Ruiz", "Ann Lee"), invites.map { it.title })

        invites[0].onAcceptClick()
        // Accepting emits a deep link to the accepted game and marks it accepted on the server.
        assertEquals(GameInvitesEvent.OpenDeepLink("quizclub://game/${accepted.id}"), viewModel.nextEvent())
        assertTrue(accepted.accepted)
        // Accepting also pushes a games-list change and then a feed update. The list is copied
        // before checking so the comparison does not race the collector.
        assertEquals(listOf(GameListChangedEvent, FeedUpdatedEvent), eventually { events.toList().takeIf { it.size >= 2 } })
        invites[1].onDeclineClick()
        // Declining the last invite turns the state into Empty rather than Content with no items,
        // and the game is gone from the server.
        eventually { (viewModel.store.currentState as? GameInvitesViewState.Empty) }
        assertFalse(declined.id in games.all)
        scope.cancel()
    }

    @Test
    fun linksOpenTheGameAndTheProfileAndBackCloses() {
        val game = invite("p1")
        val viewModel = viewModel("p2")
        val invite = viewModel.content().invites.single()
        // Row taps link to the game, avatar taps to the inviter's profile, and Close becomes a
        // Close event. Each event is read right after its action, so they come in order.
        invite.onClick()
        assertEquals(GameInvitesEvent.OpenDeepLink("quizclub://game/${game.id}"), viewModel.nextEvent())
        invite.onAvatarClick()
        assertEquals(GameInvitesEvent.OpenDeepLink("quizclub://player/p1"), viewModel.nextEvent())
        viewModel.dispatch(GameInvitesAction.Close)
        assertEquals(GameInvitesEvent.Close, viewModel.nextEvent())
    }

    @Test
    fun noInvitesShowTheEmptyScreen() {
        // p1 has no invites, so the load ends in Empty; the screen is rendered from that state
        // only after it is reached, since it takes the state as a value.
        val viewModel = viewModel("p1")
        eventually { viewModel.store.currentState as? GameInvitesViewState.Empty }
        compose.setContentByHand { MainTheme { GameInvitesScreen(viewModel.store.currentState, viewModel::dispatch) } }
        compose.shows("No one has challenged you yet.")
    }

    @Test
    fun anInviteAnsweredElsewhereIsRefusedWithACrouton() {
        val game = invite("p1")
        val viewModel = viewModel("p2")
        val invite = viewModel.content().invites.single()
        // Accepting on the server after the screen loaded leaves the shown invite stale. Declining
        // it then fails with one error crouton that carries the server's message, and the game
        // stays.
        games.accept(game, server.state.account("p2"))
        invite.onDeclineClick()
        val crouton = eventually { graph.croutons.singleOrNull() as? CroutonViewEntity.ErrorCroutonViewEntity }
        assertEquals("There is no invite to answer", crouton.description)
        assertTrue(game.id in games.all)
    }

    @Test
    fun failedLoadRetriesAndPullRefreshes() {
        invite("p1")
        // Removing the inviter's account makes the load fail with "Player not found". remove
        // returns the account, so it can be put back before retry.
        val ann = server.state.accounts.remove("p1")!!
        val viewModel = viewModel("p2")
        val error = eventually { (viewModel.store.currentState as? GameInvitesViewState.Error)?.viewEntity }
        assertEquals("Player not found", error.description)
        server.state.accounts["p1"] = ann
        error.onRetry()
        viewModel.content()
        // Retry reaches Content once the account is back. The second invite shows only after
        // PullToRefresh, so the wait needs both two invites and the refresh flag off; it cannot
        // pass on the old one-invite state or mid-refresh.
        invite("p4")
        viewModel.dispatch(GameInvitesAction.PullToRefresh)
        assertEquals(2, viewModel.content { it.viewEntity.invites.size == 2 && !it.viewEntity.pullToRefreshLoading }.invites.size)
    }

    @Test
    fun invitesScreenShowsTheInvites() {
        // One invite from p1 is loaded to Content before rendering, so the header, the inviter's
        // name, the caption and both buttons are all on screen.
        invite("p1")
        val viewModel = viewModel("p2")
        viewModel.content()
        compose.setContentByHand { MainTheme { GameInvitesScreen(viewModel.store.currentState, viewModel::dispatch) } }
        listOf("Challenges", "Ann Lee", "challenges you to a game", "Accept", "Decline").forEach { compose.shows(it) }
    }
}
