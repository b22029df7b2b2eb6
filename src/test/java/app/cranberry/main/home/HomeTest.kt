/*
 * Checks the home feed's view model and screen for p1 against a GameServer that each test instance
 * starts, and whose state the tests change directly. Each test seeds games with challenge(), opens
 * a view model through homeViewModel() and sends Init. It then polls the state with feed() or
 * reads one event with nextEvent(). The session graph is built, and p1 signed in, when the
 * instance is made, before setUp makes Main Unconfined; tearDown clears the graph's view models,
 * restores Main and stops the server.
 */
package app.cranberry.main.home

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.cranberry.design.MainTheme
import app.cranberry.main.game.SessionGraph
import app.cranberry.main.game.clearViewModels
import app.cranberry.main.game.eventually
import app.cranberry.main.home.HomeEntity.GameListViewEntity
import app.cranberry.main.home.HomeEntity.InfoCardViewEntity
import app.cranberry.main.home.HomeEntity.InviteListViewEntity
import app.cranberry.main.home.HomeEntity.PlayerListViewEntity
import app.cranberry.main.home.api.dto.Component
import app.cranberry.main.home.api.dto.FeedDto
import app.cranberry.main.home.ui.HomeContentScreen
import app.cranberry.navigation.core.destinations.GamePokeNavigationDestination
import feed.FeedViewEntity
import gamelist.GameListChangedEvent
import gameserver.GameServer
import gameserver.signIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @get:Rule val compose = createComposeRule()

    private val server = GameServer().start()
    private val games = server.state.games
    /**
     * Built at construction, so sign-in happens before setUp; a test that needs a refused load
     * changes the session's token after this.
     */
    private val graph = SessionGraph(server, "p1")

    @Before
    fun setUp() {
        Dispatchers.setMain(Dispatchers.Unconfined)
    }

    @After
    fun tearDown() {
        clearViewModels(graph.viewModels)
        Dispatchers.resetMain()
        server.stop()
    }

    /**
     * Creates a game between two accounts and forces its accepted flag, so a test can seed open
     * invites (false) and running games (true) without going through the API.
     */
    private fun challenge(from: String, to: String, accepted: Boolean) =
        games.create(server.state.account(from), to).also { it.accepted = accepted }

    /**
     * Every call gives a new view model that starts loading at once; the session and the server
     * are shared across calls.
     */
    private fun open() = graph.homeViewModel().also { it.send(HomeViewAction.Init) }

    /**
     * Polls until the state is Content and its feed passes until, for instance waiting for a
     * section id to appear or vanish after an action.
     */
    private fun HomeViewModel.feed(until: (FeedViewEntity) -> Boolean = { true }): FeedViewEntity = eventually {
        (store.state.value as? HomeViewState.Content)?.viewEntity?.takeIf(until)
    }

    /**
     * Section ids in order, with EmptyViewEntity left out, so the checks see only real sections.
     */
    private fun FeedViewEntity.ids() = components.filter { it != HomeEntity.EmptyViewEntity }.map { it.id }

    /**
     * Takes the one component with that id and casts it; it fails if the id is missing, repeated
     * or of another type.
     */
    private inline fun <reified T : HomeEntity> FeedViewEntity.section(id: String) = components.single { it.id == id } as T

    /**
     * Waits at most 2 s and returns null on timeout, so a test can assert that an action emitted
     * nothing.
     */
    private fun HomeViewModel.nextEvent(): HomeViewEvent? = runBlocking { withTimeoutOrNull(2_000) { store.event.first() } }

    @Test
    fun feedShowsTheCardsInvitesGamesByStatusAndPlayers() {
        // The game p1 starts lands in your-turn and the one p2 starts lands in their-turn, both
        // against p2. p3's unaccepted game is the only invite, and p4's cancelled game is the only
        // finished one, labelled Cancelled.
        challenge("p1", "p2", accepted = true)
        challenge("p2", "p1", accepted = true)
        challenge("p3", "p1", accepted = false)
        challenge("p4", "p1", accepted = true).also { games.cancel(it) }

        val feed = open().feed()

        assertEquals("Hi Ann", feed.title)
        assertEquals(listOf("welcome", "notifications", "invites", "your-turn", "their-turn", "finished", "players"), feed.ids())
        // The filters are all plus the game sections in feed order; welcome, notifications and
        // players get none.
        assertEquals(listOf("all", "invites", "your-turn", "their-turn", "finished"), feed.filters!!.map { it.id })
        assertEquals("Cleo Park", feed.section<InviteListViewEntity>("invites").items.single().title)
        assertEquals(listOf("Bob Stone"), feed.section<GameListViewEntity>("your-turn").items.map { it.title })
        assertEquals(listOf("Bob Stone"), feed.section<GameListViewEntity>("their-turn").items.map { it.title })
        assertEquals(listOf("Cancelled"), feed.section<GameListViewEntity>("finished").items.map { it.subtitle })
        // p2 shares two games with p1, hence the count.
        assertEquals("2 games together", feed.section<PlayerListViewEntity>("players").items.first { it.title == "Bob Stone" }.subtitle)
    }

    @Test
    fun feedItemsOpenTheirLinksAndPokeTheOpponentButNotTheOwnProfile() {
        val mine = challenge("p1", "p2", accepted = true)
        val theirs = challenge("p2", "p1", accepted = true)
        val invite = challenge("p3", "p1", accepted = false)
        val viewModel = open()
        val feed = viewModel.feed()
        // Only the game p1 started is in your-turn.
        val game = feed.section<GameListViewEntity>("your-turn").items.single()

        game.onClick()
        assertEquals(HomeViewEvent.OpenDeepLink("quizclub://game/${mine.id}"), viewModel.nextEvent())
        game.onAvatarPlayer2Click()
        assertEquals(HomeViewEvent.OpenDeepLink("quizclub://player/p2"), viewModel.nextEvent())
        // Player 1 is p1, so tapping that avatar emits nothing and nextEvent gives null after 2 s.
        game.onAvatarPlayer1Click()
        assertNull(viewModel.nextEvent())
        feed.section<InviteListViewEntity>("invites").items.single().onClick()
        assertEquals(HomeViewEvent.OpenDeepLink("quizclub://game/${invite.id}"), viewModel.nextEvent())
        // A player's button starts a new game against that player, and the floating button starts
        // one with nobody chosen.
        feed.section<PlayerListViewEntity>("players").items.first { it.title == "Bob Stone" }.button.onClick()
        assertEquals(HomeViewEvent.OpenDeepLink("quizclub://new-game?player=p2"), viewModel.nextEvent())
        feed.floatingButtonViewEntity!!.onClick()
        assertEquals(HomeViewEvent.OpenDeepLink("quizclub://new-game"), viewModel.nextEvent())

        // The poke goes to the opponent, from Ann: the sheet shows her as its sender.
        feed.section<GameListViewEntity>("their-turn").items.single().onPokeClick()
        // The casts fail the test if the event is not a Navigate to GamePokeNavigationDestination.
        val poke = (viewModel.nextEvent() as HomeViewEvent.Navigate).destination as GamePokeNavigationDestination
        assertEquals(listOf(theirs.id, "p2", "Ann Lee"), listOf(poke.gameId, poke.playerId, poke.playerName))
    }

    @Test
    fun feedWithoutFiltersShowsItsSections() {
        // Maps a one-card feed built by hand with no game sections; with nothing to filter,
        // filters comes back null.
        val card = Component.InfoCard("welcome", true, "quizclub://new-game", "Welcome to QuizApp", "Play")
        val state = mutableStateOf("")
        val feed = graph.feedMapper().get().map(mutableStateOf(false), state, state, state, FeedDto("Hi Ann", listOf(card))) {}
        assertNull(feed.filters)
        assertEquals(listOf("welcome"), feed.ids())
    }

    @Test
    fun refusedLoadShowsTheErrorAndRetryLoadsAgain() {
        // An unissued token makes the server refuse the load, so the state becomes Error. Signing
        // in again gives the session a real token, so retry then loads p1's feed.
        graph.stack.session.updateAuthToken("not-issued", 0L)
        val viewModel = open()
        val error = eventually { (viewModel.store.state.value as? HomeViewState.Error)?.viewEntity }

        server.signIn(graph.stack.session, "p1")
        error.onRetry()

        assertEquals("Hi Ann", viewModel.feed().title)
    }

    @Test
    fun pullToRefreshAndAChangeToTheGamesReloadTheFeed() {
        val viewModel = open()
        // A fresh p1 has no invites.
        assertFalse("invites" in viewModel.feed().ids())

        challenge("p2", "p1", accepted = false)
        // The new invite shows only after PullToRefresh, and the refresh flag is already off by
        // then.
        viewModel.send(HomeViewAction.PullToRefresh)
        val refreshed = viewModel.feed { "invites" in it.ids() }
        assertFalse(refreshed.pullToRefreshLoadingState.value)

        challenge("p1", "p3", accepted = true)
        // Pushing GameListChangedEvent makes the model reload while the state stays Content; the
        // new game then appears in your-turn.
        graph.bus.push(GameListChangedEvent)
        assertTrue(viewModel.store.state.value is HomeViewState.Content)
        viewModel.feed { "your-turn" in it.ids() }
    }

    @Test
    fun dismissedCardStaysGone() {
        val viewModel = open()
        // The dismissal outlives this view model: a second one opened afterwards does not show the
        // card either.
        viewModel.feed().section<InfoCardViewEntity>("welcome").onDismissClick()

        viewModel.feed { "welcome" !in it.ids() }
        assertFalse("welcome" in open().feed().ids())
    }

    @Test
    fun acceptedInviteStartsItsGameAndDeclinedOneIsGone() {
        val accepted = challenge("p2", "p1", accepted = false)
        val declined = challenge("p3", "p1", accepted = false)
        val viewModel = open()
        val invites = viewModel.feed().section<InviteListViewEntity>("invites").items

        // Invites are found by game id because the list was read before either action. Accepting
        // moves the game to their-turn; declining the last invite removes the section and the game
        // from the server.
        invites.first { it.id == accepted.id }.onAcceptClick()
        viewModel.feed { "their-turn" in it.ids() }
        assertTrue(accepted.accepted)
        invites.first { it.id == declined.id }.onDeclineClick()
        viewModel.feed { "invites" !in it.ids() }
        assertNull(games.all[declined.id])
    }

    @Test
    fun notificationsCardAsksForThePermissionAndGoesOnceItIsGranted() {
        val viewModel = open()
        // The permission check goes out as an event for the screen to answer. Tapping the card
        // asks for the permission, granting removes the card, and rejecting brings it back with
        // one crouton.
        viewModel.send(HomeViewAction.CheckNotificationsPermission)
        assertEquals(HomeViewEvent.CheckNotificationsPermission, viewModel.nextEvent())

        viewModel.feed().section<InfoCardViewEntity>("notifications").onClick()
        assertEquals(HomeViewEvent.RequestNotificationsPermission, viewModel.nextEvent())
        viewModel.send(HomeViewAction.NotificationsPermissionGranted)
        viewModel.feed { "notifications" !in it.ids() }

        viewModel.send(HomeViewAction.NotificationsPermissionRejected)
        viewModel.feed { "notifications" in it.ids() }
        assertEquals(1, graph.croutons.size)
    }

    @Test
    @Config(qualifiers = "w400dp-h1200dp")
    fun contentScreenShowsTheFeedAndAcceptsAnInvite() {
        // The qualifier gives a 400 by 1200 dp screen, so the texts checked below, down to
        // Players, fit on it.
        val invite = challenge("p3", "p1", accepted = false)
        val viewModel = open()
        val feed = viewModel.feed()
        // The screen is rendered from one feed value, while the Accept click still goes through
        // viewModel::send to the server.
        compose.setContent { MainTheme { HomeContentScreen(feed, viewModel::send) } }

        listOf("Hi Ann", "All", "Welcome to QuizApp", "challenges you to a game", "Players").forEach {
            compose.onNodeWithText(it).assertExists()
        }
        // The Challenges filter (before the section of that title) shows that section alone.
        compose.onAllNodesWithText("Challenges")[0].performClick()
        compose.onNodeWithText("Welcome to QuizApp").assertDoesNotExist()
        compose.onNodeWithText("Accept").performClick()
        // eventually needs a non-null value, so false becomes null until the server marks the game
        // accepted.
        eventually { invite.accepted.takeIf { it } }
    }
}
