/*
 * Tests the leaderboard view model and screen for p1 against a GameServer that each test instance
 * starts, changing players' stats on its state before or between loads. viewModel() wires the
 * model by hand from the session graph with an optional statistic and location, records it for
 * teardown and sends InitializeIntent. content() polls for Content, boards() flattens each section
 * into its title and "rank name value" rows, and nextEffect() takes the next effect within 10 s.
 * Main is Unconfined during each test and is restored after the view models are cleared.
 */
package app.cranberry.main.leaderboard

import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModel
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory_Factory
import app.cranberry.design.MainTheme
import app.cranberry.main.game.SessionGraph
import app.cranberry.main.game.clearViewModels
import app.cranberry.main.game.eventually
import app.cranberry.main.social.setContentByHand
import app.cranberry.main.social.shows
import gameserver.GameServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import leaderboarddata.LeaderboardRepositoryFactory
import leaderboardnetwork.LeaderboardNetworkModule_ProvideConverterFactory
import leaderboardnetwork.LeaderboardNetworkModule_ProvideServiceFactory
import leaderboardui.LeaderboardNavigator_Factory
import leaderboardui.LeaderboardViewModel_Factory
import leaderboardview.LeaderboardViewEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import valvanex.LeaderboardViewEntityMapper_Factory

@RunWith(RobolectricTestRunner::class)
class LeaderboardTest {

    @get:Rule val compose = createComposeRule()

    private val server = GameServer().start()
    /**
     * Built at construction, so p1 is signed in before setUp runs.
     */
    private val graph = SessionGraph(server, "p1")

    /** The board for [statistic] and [location], built as LeaderboardComponent builds it. */
    private fun viewModel(statistic: String? = null, location: String? = null): LeaderboardViewModel {
        val factory = LeaderboardViewModel_Factory.create(
            { graph.bus },
            { graph.appRepository },
            LeaderboardRepositoryFactory.create(
                graph.dispatchers,
                LeaderboardNetworkModule_ProvideServiceFactory.create(
                    graph.builder, { graph.client }, CoroutineCallAdapterFactory_Factory.create(),
                    LeaderboardNetworkModule_ProvideConverterFactory.create(),
                ),
            ),
            LeaderboardViewEntityMapper_Factory.create(),
            graph.strings,
            LeaderboardNavigator_Factory.create(),
        )
        // The statistic and location go to the assisted create call; with both null the first test
        // gets trophies over two boards.
        return LeaderboardViewModel_Factory_Impl.create(factory).get().create(statistic, location).also { viewModels += it }
            .also { it.dispatch(LeaderboardIntent.InitializeIntent) }
    }

    private fun LeaderboardViewModel.content(until: (LeaderboardViewEntity) -> Boolean = { true }) =
        eventually { (state.currentState as? LeaderboardViewState.Content)?.viewEntity?.takeIf(until) }

    /**
     * Turns each section into its title and one string per row, for instance "2 <name> 25" for a
     * player ranked 2 with 25.
     */
    private fun LeaderboardViewEntity.boards() = sections.map { section -> section.title to section.rows.map { "${it.rank} ${it.player.name} ${it.value}" } }

    private fun LeaderboardViewModel.nextEffect(): LeaderboardEffect = runBlocking { withTimeout(10_000) { state.event.first() } }

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    private val viewModels = mutableListOf<ViewModel>()

    @After
    fun tearDown() {
        clearViewModels(viewModels)
        Dispatchers.resetMain()
        server.stop()
    }

    @Test
    fun trophiesWorldwideThenThePlayersLocation() {
        // Giving p2 25 trophies ties them with p4: both rank 2 and the next row is 4, so tied
        // players share a rank and the next one is skipped. The second board lists only p1 and p4.
        server.state.account("p2").stats["trophies"] = 25
        val board = viewModel().content()
        assertEquals("Trophies", board.title)
        assertEquals(
            listOf(
                "\uD83C\uDF0D Global" to listOf("1 Ann Lee 140", "2 Bob Stone 25", "2 Dan Ruiz 25", "4 Cleo Park 0"),
                "\uD83D\uDCCD United Kingdom" to listOf("1 Ann Lee 140", "2 Dan Ruiz 25"),
            ),
            board.boards(),
        )
    }

    @Test
    fun boardOfTheOwnLocationIsShownOnceAndRefreshes() {
        // Passing a location gives a single board in place of the global and local pair.
        val viewModel = viewModel("wins", "GB")
        assertEquals(listOf("\uD83C\uDF0D United Kingdom" to listOf("1 Ann Lee 12", "2 Dan Ruiz 1")), viewModel.content().boards())
        // After p4 gets 20 wins, a refresh puts p4 first; the wait also needs the refresh flag
        // off, so it cannot pass mid-refresh.
        server.state.account("p4").stats["wins"] = 20
        viewModel.dispatch(LeaderboardIntent.RefreshIntent)
        viewModel.content { it.sections[0].rows[0].player.id == "p4" && !it.pullToRefreshLoadingState.value }
    }

    @Test
    fun unknownStatisticShowsTheErrorAndRetryLoadsAgain() {
        // The server has no board for this statistic, so the load ends in Error. Retry fails
        // again, and only a new entity instance (!==) shows that a second load ran.
        val viewModel = viewModel("streaks")
        val error = eventually { (viewModel.state.currentState as? LeaderboardViewState.Error)?.viewEntity }
        assertEquals("There is no leaderboard for streaks", error.description)
        error.onRetry()
        eventually { (viewModel.state.currentState as? LeaderboardViewState.Error)?.takeIf { it.viewEntity !== error } }
    }

    @Test
    fun screenShowsTheBoardsOpensPlayersAndGoesBack() {
        val viewModel = viewModel()
        viewModel.content()
        // The container is built by hand from a constructed LeaderboardActivity, the loaded model,
        // its tracking and its dispatch.
        val container = LeaderboardViewContainer(LeaderboardActivity(), viewModel, viewModel.tracking, viewModel::dispatch)
        compose.setContentByHand { MainTheme { container.LeaderboardViewScreen(LocalLifecycleOwner.current) } }
        listOf("Trophies", "\uD83C\uDF0D Global", "\uD83D\uDCCD United Kingdom", "Bob Stone", "60").forEach { compose.shows(it) }

        // Tapping a row emits a deep link to that player's profile; p2's row is on the global
        // board only.
        compose.onNodeWithText("Bob Stone").performClick()
        assertEquals(LeaderboardEffect.OpenDeepLink("quizclub://player/p2"), viewModel.nextEffect())
        // Tapping the local board's title switches the board shown.
        compose.onNodeWithText("\uD83D\uDCCD United Kingdom").performClick()
        // The United Kingdom's board has no Bob.
        compose.waitUntil(10_000) {
            // Each poll advances the test clock by one frame, so the pending switch can recompose
            // before the check.
            compose.mainClock.advanceTimeByFrame()
            compose.onAllNodesWithText("Bob Stone").fetchSemanticsNodes().isEmpty()
        }
        compose.shows("Dan Ruiz")
        // Back becomes the navigate-back effect.
        viewModel.dispatch(LeaderboardIntent.BackIntent)
        assertEquals(LeaderboardEffect.NavigateBackEffect, viewModel.nextEffect())
    }
}
