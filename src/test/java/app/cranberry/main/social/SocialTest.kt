/*
 * Drives the social screen's view model against an in-process game server. Each test seeds
 * accounts and games in the server state and builds the view model through the same generated
 * factories the session graph uses. It then reads the view model's state and event flows, or
 * renders its Compose screen. viewModel() dispatches Init as it builds and records every view
 * model so tearDown can clear them. The chats and nextEvent helpers wait on the flows with
 * timeouts instead of sleeping, and the main dispatcher is unconfined so dispatched actions run on
 * the calling thread.
 */
package app.cranberry.main.social

import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.inject.viewmodel.ViewModelFactory
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory_Factory
import app.cranberry.design.MainTheme
import app.cranberry.main.game.SessionGraph
import app.cranberry.main.game.clearViewModels
import app.cranberry.main.game.eventually
import feedsync.FeedRefreshedEvent
import feedupdates.FeedUpdatedEvent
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
import mapping.ButtonMapper_Factory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import p9.ChatListComponent.ChatListViewEntity
import socialdata.SocialRepositoryFactory
import socialmapping.SocialComponentViewEntityMapper_Factory
import socialmapping.SocialViewEntityMapper_Factory
import socialnetwork.SocialNetworkModule_ProvideConverterFactory
import socialnetwork.SocialNetworkModule_ProvideServiceFactory
import socialui.SocialNavigator_Factory
import socialui.SocialViewModel_Factory

@RunWith(RobolectricTestRunner::class)
class SocialTest {

    /**
     * Compose rule used only by the test that renders the screen; the other tests never set
     * content on it.
     */
    @get:Rule val compose = createComposeRule()

    /**
     * Started when the test class is built and stopped in tearDown; its state holds the accounts
     * and games that every test seeds.
     */
    private val server = GameServer().start()
    private val games = server.state.games
    /**
     * Graph for the session of p1, so the expected titles, subtitles and links below are the ones
     * p1 sees.
     */
    private val graph = SessionGraph(server, "p1")

    /** Built as the session graph builds it. */
    private fun viewModel(): SocialViewModel = SocialViewModel_Factory.create(
        { graph.bus },
        SocialRepositoryFactory.create(
            graph.dispatchers,
            SocialNetworkModule_ProvideServiceFactory.create(
                graph.builder, { graph.client }, CoroutineCallAdapterFactory_Factory.create(),
                SocialNetworkModule_ProvideConverterFactory.create(),
            ),
        ),
        SocialViewEntityMapper_Factory.create(
            SocialComponentViewEntityMapper_Factory.create({ graph.appRepository }, ButtonMapper_Factory.create()),
            ButtonMapper_Factory.create(),
            graph.strings,
        ),
        SocialNavigator_Factory.create(),
    ).get().also { viewModels += it; it.dispatch(SocialViewAction.Init) }

    /**
     * Polls until the state is Content with exactly one component, a chat list that passes until,
     * and returns that list. While the state is loading or an error, or has zero or several
     * components, it keeps polling through eventually.
     */
    private fun SocialViewModel.chats(until: (ChatListViewEntity) -> Boolean = { true }) = eventually {
        ((stateFlow.state.value as? SocialViewState.Content)?.viewEntity?.components?.singleOrNull() as? ChatListViewEntity)?.takeIf(until)
    }

    /**
     * Blocks for up to 10 s waiting for the next event, so a click that sends no event makes
     * withTimeout throw and fails the test.
     */
    private fun SocialViewModel.nextEvent(): SocialViewEvent = runBlocking { withTimeout(10_000) { stateFlow.event.first() } }

    /**
     * The unconfined main dispatcher lets actions dispatched from the test thread run straight
     * away, so the flows can be read right after a dispatch.
     */
    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    /**
     * Holds every view model that viewModel() builds, so tearDown can clear them all.
     */
    private val viewModels = mutableListOf<ViewModel>()

    @After
    fun tearDown() {
        clearViewModels(viewModels)
        Dispatchers.resetMain()
        server.stop()
    }

    @Test
    fun chatListHasThePlayersOfOnesGamesAndOpensTheirLinks() {
        // p1 invites p2 and the game stays open, so this item's button is expected to lead to this
        // game's id.
        val open = games.create(server.state.account("p1"), "p2")
        // p4 invites p1 but the game is cancelled. p4 still appears in the list, with a new-game
        // link instead of a game link.
        games.create(server.state.account("p4"), "p1").also { games.cancel(it) }
        val viewModel = viewModel()
        val chats = viewModel.chats()
        // The cancelled partner comes first and the open game second; the items[0] and items[1]
        // lookups below rely on that order.
        assertEquals(listOf("Dan Ruiz", "Bob Stone"), chats.items.map { it.title })
        assertEquals(listOf("1 game together", "Your turn"), chats.items.map { it.subtitle })

        // Each click sends one event. Reading it with nextEvent before the next click keeps each
        // click paired with its event.
        chats.items[1].button.onClick()
        assertEquals(SocialViewEvent.OpenDeepLink("quizclub://game/${open.id}"), viewModel.nextEvent())
        chats.items[0].button.onClick()
        assertEquals(SocialViewEvent.OpenDeepLink("quizclub://new-game?player=p4"), viewModel.nextEvent())
        // The avatar opens the player's profile, while the button opened the game.
        chats.items[1].onAvatarClick()
        assertEquals(SocialViewEvent.OpenDeepLink("quizclub://player/p2"), viewModel.nextEvent())
    }

    @Test
    fun feedEventsReloadVisiblyOrSilentlyAndPullRefreshes() {
        games.create(server.state.account("p1"), "p2")
        val viewModel = viewModel()
        viewModel.chats()
        // Records every state emitted from here on, so the test can later check whether a Loading
        // state ever appeared.
        val seen = mutableListOf<SocialViewState>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { viewModel.stateFlow.state.collect { seen += it } }

        games.create(server.state.account("p3"), "p1")
        // A feed refresh must reload without passing through Loading: the second item arrives
        // while seen still holds no Loading state.
        graph.bus.push(FeedRefreshedEvent)
        viewModel.chats { it.items.size == 2 }
        assertFalse(seen.any { it is SocialViewState.Loading })

        games.create(server.state.account("p1"), "p4")
        // A feed update, by contrast, reloads visibly, so Loading shows up among the recorded
        // states.
        graph.bus.push(FeedUpdatedEvent)
        viewModel.chats { it.items.size == 3 }
        assertTrue(seen.any { it is SocialViewState.Loading })

        // With every game gone, pull to refresh ends in Content with no components at all. chats()
        // can't be used here because it waits for exactly one component.
        games.all.clear()
        viewModel.dispatch(SocialViewAction.PullToRefresh)
        eventually { (viewModel.stateFlow.state.value as SocialViewState.Content).viewEntity.components.isEmpty().takeIf { it } }
        scope.cancel()
    }

    @Test
    fun failedLoadShowsTheErrorAndItsRetryLoadsAgain() {
        games.create(server.state.account("p1"), "p2")
        // Taking p2's account out of the server makes the chat list load fail, which the view
        // model shows as an Error state.
        val bob = server.state.accounts.remove("p2")!!
        val viewModel = viewModel()
        val error = eventually { (viewModel.stateFlow.state.value as? SocialViewState.Error)?.viewEntity }
        assertEquals("Player not found", error.description)
        // The same account is put back before the retry, so the reload succeeds with the one game.
        server.state.accounts["p2"] = bob
        error.onRetry()
        assertEquals(listOf("Bob Stone"), viewModel.chats().items.map { it.title })
    }

    @Test
    fun socialScreenShowsTheChats() {
        // p2 invited p1 and the game is accepted, so the single item is expected to show p2's turn
        // and an Open button.
        games.create(server.state.account("p2"), "p1").also { it.accepted = true }
        val viewModel = viewModel()
        viewModel.chats()
        // The container and the fragment's factory share the same view model, so the screen
        // renders the content that was already loaded above.
        val container = SocialViewContainer(SocialFragment(ViewModelFactory { viewModel }), viewModel, viewModel.tracking, viewModel::dispatch)
        // With the clock moved by hand, animations can't block idling; shows then steps frames
        // until each text appears.
        compose.setContentByHand { MainTheme { container.SocialViewScreen(LocalLifecycleOwner.current) } }
        listOf("Played with", "Bob Stone", "BOB STONE'S TURN", "Open").forEach { compose.shows(it) }
        // The search icon puts the list in its search, which leaves out the list's title.
        compose.onNode(hasContentDescription("")).performClick()
        // One frame lets the search state recompose before the test checks that the title is gone.
        compose.mainClock.advanceTimeByFrame()
        compose.onNodeWithText("Played with").assertDoesNotExist()
    }

    @Test
    fun recreatedViewCollectsTheEventsOnce() {
        val viewModel = viewModel()
        val fragment = SocialFragment(ViewModelFactory { viewModel })
        // The activity is set up to resumed before the fragment is added. Detaching and attaching
        // it then tears down its view and creates it again.
        val fragments = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        fragments.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragments.beginTransaction().detach(fragment).commitNow()
        fragments.beginTransaction().attach(fragment).commitNow()
        // A single subscriber after the second view was created means the first view's collection
        // of events ended with that view.
        assertEquals(1, (viewModel.stateFlow as MutableStoreFlow<*, *>)._event.subscriptionCount.value)
    }
}
