/*
 * Each test builds one feature view model from its generated factories, registers it in
 * graph.viewModels and drives it with dispatch. It then checks the state recorded by the server,
 * the view model's state and events, and the croutons collected by the graph. setUp sets Main
 * before creating the SessionGraph, so graph is lateinit, and the lazy repositories and provider
 * getters may only be used once setUp has run. nextEvent blocks for one event, awaitState polls
 * for a state of a given type, and crouton(index) polls for the nth crouton. playToTheEnd plays
 * server games directly so that summaries can be built from finished games.
 */
package app.cranberry.main.report

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory_Factory
import app.cranberry.data.dto.AnswerDto
import app.cranberry.data.parcelable.PromptParcelable
import app.cranberry.data.parcelable.QuestionParcelable
import app.cranberry.main.game.SessionGraph
import app.cranberry.main.game.clearViewModels
import app.cranberry.main.game.eventually
import app.cranberry.main.game_poke.GamePokeEffect
import app.cranberry.main.game_poke.GamePokeIntent
import app.cranberry.main.game_poke.GamePokeState
import app.cranberry.main.game_poke.GamePokeViewModel_Factory_Impl
import app.cranberry.main.game_poke.PokeOverlayState
import app.cranberry.main.game_poke.ui.GamePokeScreen
import app.cranberry.main.game_summary.GameSummaryAction
import app.cranberry.main.game_summary.GameSummaryEffect
import app.cranberry.main.game_summary.GameSummaryViewModel_Factory_Impl
import app.cranberry.main.game_summary.ui.GameSummaryContentScreen
import app.cranberry.main.report.game.ReportGameAction
import app.cranberry.main.report.game.ReportGameViewModel_Factory_Impl
import app.cranberry.main.report.game.ReportGameViewState
import app.cranberry.main.report.player.ReportPlayerReason
import app.cranberry.main.report.player.ReportPlayerViewAction
import app.cranberry.main.report.player.ReportPlayerViewEvent
import app.cranberry.main.report.player.ReportPlayerViewModel_Factory_Impl
import app.cranberry.main.report.player.ReportPlayerViewState
import app.cranberry.main.report.question.ReportQuestionAction
import app.cranberry.main.report.question.ReportQuestionEffect
import app.cranberry.main.report.question.ReportQuestionState
import app.cranberry.main.report.question.ReportQuestionViewModel_Factory_Impl
import app.cranberry.mapper.toParcelable
import app.cranberry.navigation.core.destinations.GameNavigationDestination
import app.cranberry.navigation.core.destinations.GamePokeNavigationDestination
import app.cranberry.navigation.core.destinations.InAppReviewNavigationDestination
import app.cranberry.reviews.bottomsheet.ReviewsBottomSheetViewState
import app.cranberry.reviews.bottomsheet.ViewAction
import app.cranberry.reviews.bottomsheet.ViewEvent
import app.cranberry.runMainLooper
import app.crouton.CroutonViewEntity
import common.CroutonHost
import gamepokedata.GamePokeRepositoryFactory
import gamepokemapping.GamePokeViewEntityMapper_Factory
import gamepokenetwork.GamePokeNetworkModule_ProvideConverterFactory
import gamepokenetwork.GamePokeNetworkModule_ProvideServiceFactory
import gamepokeui.GamePokeNavigator_Factory
import gamepokeui.GamePokeViewModel_Factory
import gameserver.Game
import gameserver.GameServer
import gamesummarydata.GameSummaryRepositoryFactory
import gamesummarymapping.GameSummaryViewEntityMapper_Factory
import gamesummarynetwork.GameSummaryNetworkModule_ProvideConverterFactory
import gamesummarynetwork.GameSummaryNetworkModule_ProvideServiceFactory
import gamesummaryui.GameSummaryNavigator_Factory
import gamesummaryui.GameSummaryViewModel_Factory
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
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
import reportdata.ReportRepositoryFactory
import reportgamereasons.ReportGameReasonsProvider_Factory
import reportgameui.ReportGameNavigator_Factory
import reportgameui.ReportGameViewModel_Factory
import reportnetwork.ReportNetworkModule_ProvideConverterFactory
import reportnetwork.ReportNetworkModule_ProvideServiceFactory
import reportplayerreasons.ReportPlayerReasonsProvider_Factory
import reportplayerui.ReportPlayerNavigator_Factory
import reportplayerui.ReportPlayerViewModel_Factory
import reportquestionreasons.ReportQuestionReasonsProvider_Factory
import reportquestionui.ReportQuestionNavigator_Factory
import reportquestionui.ReportQuestionViewModel_Factory
import reviewlaunch.ReviewLauncher_Factory
import reviewsdata.ReviewsRepositoryFactory
import reviewsnetwork.ReviewsNetworkModule_ProvideConverterFactory
import reviewsnetwork.ReviewsNetworkModule_ProvideServiceFactory
import reviewsui.ReviewsBottomSheetViewModel_Factory

/**
 * The game summary, the poke sheet, the three reports and the reviews sheet, each through its view
 * model as AppComponent builds it, against the stand-in server, signed in as p1 (Ann) with p2 (Bob)
 * as the opponent.
 */
@RunWith(RobolectricTestRunner::class)
class SummaryPokeReportReviewTest {

    /**
     * Provides setContent for the summary and poke screens.
     */
    @get:Rule val compose = createComposeRule()

    /**
     * A new server is started for each test instance and stopped in tearDown.
     */
    private val server = GameServer().start()
    /**
     * lateinit because the graph is built in setUp after Main has been swapped; reading it earlier
     * throws.
     */
    private lateinit var graph: SessionGraph

    @Before
    fun setUp() {
        // Main is set before the graph is built, so work the graph starts on Main already runs
        // Unconfined.
        Dispatchers.setMain(Dispatchers.Unconfined)
        graph = SessionGraph(server, "p1")
    }

    @After
    fun tearDown() {
        clearViewModels(graph.viewModels)
        Dispatchers.resetMain()
        server.stop()
        // Draining the looper last runs whatever is still queued on the main thread once the view
        // models are cleared.
        runMainLooper()
    }

    /**
     * get() makes a new Provider on every access, and graph.croutonHost is read only when that
     * provider is invoked.
     */
    private val crouton get() = Provider<CroutonHost> { graph.croutonHost }
    private val resources get() = Provider { graph.appRepository }
    /**
     * A single instance is shared by every repository built in this class.
     */
    private val callAdapter = CoroutineCallAdapterFactory_Factory.create()

    /**
     * lazy, so graph is first read when a test uses the repository, which is always after setUp.
     */
    private val reportRepository by lazy {
        ReportRepositoryFactory.create(graph.dispatchers, ReportNetworkModule_ProvideServiceFactory.create(
            graph.builder, { graph.client }, callAdapter, ReportNetworkModule_ProvideConverterFactory.create(),
        ))
    }

    /**
     * Works on any StoreFlow: returns its first event within 10 s, or throws on timeout.
     */
    private fun <S, E> StoreFlow<S, E>.nextEvent(): E = runBlocking { withTimeout(10_000) { event.first() } }

    /**
     * The reified type makes the cast act as a filter, so eventually keeps polling until
     * state.value is a T.
     */
    private inline fun <reified T> StoreFlow<*, *>.awaitState(): T = eventually { state.value as? T }

    /** The [index]th crouton shown, once it is. */
    private fun crouton(index: Int = 0) = eventually { graph.croutons.getOrNull(index) }

    /**
     * Shared by the summary view model, the reviews sheet and ReviewLauncher, so all three use one
     * repository instance.
     */
    private val reviewsRepository by lazy {
        ReviewsRepositoryFactory.create({ graph.stack.app }, graph.dispatchers, ReviewsNetworkModule_ProvideServiceFactory.create(
            graph.builder, { graph.client }, callAdapter, ReviewsNetworkModule_ProvideConverterFactory.create(),
        ))
    }

    /** Plays [game] to its end: p1 answers every question right, p2 every one wrong (right too for a [draw]). */
    private fun playToTheEnd(game: Game, draw: Boolean = false) {
        val games = server.state.games
        // Loops while the game has a player to move, and plays that player's latest round on each
        // pass.
        while (game.turn != null) {
            val player = server.state.account(game.turn!!)
            val round = game.rounds.last()
            // If the round has no category yet, the current player picks the first offered one.
            if (round.category == null) games.setCategory(game, player, round.index, round.offered.first().id)
            round.questions.forEach {
                // A wrong answer is the next index modulo the response count. For example, correct
                // 3 of 4 responses gives 0, which differs from the correct answer whenever there
                // are at least two responses.
                val response = if (draw || player.player.id == "p1") it.correct else (it.correct + 1) % it.responses.size
                games.answer(game, player, round.index, AnswerDto(it.id, response, 100))
            }
        }
    }

    @Test
    fun summaryShowsTheWinAndARematchStartsANewGame() {
        val games = server.state.games
        // The game is marked accepted before it is played out to the end.
        val finished = games.create(server.state.account("p1"), "p2").also { it.accepted = true }
        playToTheEnd(finished)
        val factory = GameSummaryViewModel_Factory.create(
            resources,
            GameSummaryRepositoryFactory.create(graph.dispatchers, GameSummaryNetworkModule_ProvideServiceFactory.create(
                graph.builder, { graph.client }, callAdapter, GameSummaryNetworkModule_ProvideConverterFactory.create(),
            )),
            reviewsRepository,
            GameSummaryViewEntityMapper_Factory.create(resources, graph.strings),
            crouton,
            GameSummaryNavigator_Factory.create(),
        )
        // The view model receives the finished game as p1 sees it, converted to a parcelable.
        val summary = GameSummaryViewModel_Factory_Impl.create(factory).get()
            .create(games.view(finished, "p1").toParcelable()).also { graph.viewModels += it }

        // state.value is read at once: the state is built from the game passed in, so there is
        // nothing to wait for.
        val entity = summary.state.state.value
        assertEquals("You won!", entity.title)
        assertEquals("Bob Stone", entity.opponentName)
        // Total questions across all rounds. With 18, for example, p1 would show "18/18 (100%)"
        // and p2 "0/18 (0%)".
        val questions = finished.rounds.sumOf { it.questions.size }
        assertEquals("$questions/$questions (100%)", entity.correctRatios["p1"])
        assertEquals("0/$questions (0%)", entity.correctRatios["p2"])
        compose.setContent { GameSummaryContentScreen(entity) {} }
        compose.onNodeWithText("You won!").assertExists()
        compose.onNodeWithText("Play Bob Stone again").assertExists()

        // ContinuePlaying creates a rematch on the server, and the navigation mode points to the
        // new game's id.
        summary.dispatch(GameSummaryAction.ContinuePlaying)
        val mode = ((summary.state.nextEvent() as GameSummaryEffect.Navigate).destination as GameNavigationDestination).mode
        // getValue throws if the server holds no game with that id.
        val rematch = games.all.getValue((mode as GameNavigationDestination.Mode.ExistingGame).gameId)
        assertEquals(listOf("p1", "p2"), rematch.playerIds)
        // A win asks for a review on the way out.
        summary.dispatch(GameSummaryAction.Close)
        assertEquals(InAppReviewNavigationDestination(), (summary.state.nextEvent() as GameSummaryEffect.Navigate).destination)
    }

    @Test
    fun drawnSummaryShowsTheFinalScoreNotAWin() {
        val drawn = server.state.games.create(server.state.account("p1"), "p2").also { it.accepted = true }
        playToTheEnd(drawn, draw = true)
        // The drawn case goes through the mapper alone, without a view model.
        val entity = GameSummaryViewEntityMapper_Factory.create(resources, graph.strings).get()
            .toSummaryState(mutableStateOf(false), server.state.games.view(drawn, "p1").toParcelable()) {}
        // substringBeforeLast drops everything after the last space, so a subtitle such as "Final
        // score X" compares as "Final score".
        assertEquals(listOf("It's a draw", "Final score"), listOf(entity.title, entity.subtitle.substringBeforeLast(" ")))
    }

    @Test
    fun pokeSendsTheChosenMessageOfThoseOffered() {
        val factory = GamePokeViewModel_Factory.create(
            GamePokeRepositoryFactory.create(graph.dispatchers, GamePokeNetworkModule_ProvideServiceFactory.create(
                graph.builder, { graph.client }, callAdapter, GamePokeNetworkModule_ProvideConverterFactory.create(),
            )),
            GamePokeViewEntityMapper_Factory.create(resources, graph.strings), { graph.bus }, graph.strings, crouton,
            GamePokeNavigator_Factory.create(),
        )
        // The destination gives game g1, target p2, a null third value and the sender's display
        // name.
        val poke = GamePokeViewModel_Factory_Impl.create(factory).get()
            .create(GamePokeNavigationDestination("g1", "p2", null, "Ann Lee")).also { graph.viewModels += it }
        poke.dispatch(GamePokeIntent.Init)
        // The overlay state arrives first; its messages load into a nested content state, which is
        // why a second poll follows.
        val entity = poke.state.awaitState<PokeOverlayState.Content>().viewEntity
        val messages = eventually { (entity.contentState.value as? GamePokeState.Content)?.pokeMessages }
        // The destination names the sender (as Home and the overview pass it), shown as such.
        compose.setContent { GamePokeScreen(entity) {} }
        compose.onNodeWithText("Send a poke").assertExists()
        compose.onNodeWithText("Ann Lee").assertExists()
        // Of the three messages offered, only the third is unavailable to p1.
        assertEquals(listOf(true, true, false), messages.map { it.available })
        // A PLUS message cannot be chosen without PLUS.
        poke.dispatch(GamePokeIntent.SelectPokeMessage(messages[2]))
        // The second selection is the one that sticks; the server records its id below.
        poke.dispatch(GamePokeIntent.SelectPokeMessage(messages[1]))
        poke.dispatch(GamePokeIntent.Poke)

        // Sending closes the overlay and leaves exactly one poke on the server, from p1 to p2.
        assertEquals(GamePokeEffect.Close, poke.state.nextEvent())
        val sent = server.state.playerNotes.pokes.single()
        assertEquals(listOf("p1", "p2", "scared"), listOf(sent.fromId, sent.toId, sent.messageId))
        // crouton() polls until the first crouton has been shown.
        assertEquals(listOf("Poke sent", "Your opponent will see it in their feed"), crouton().let { listOf(it.title, it.description) })
    }

    @Test
    fun playerReportNeedsAReasonAndKeepsTheMessage() {
        val factory = ReportPlayerViewModel_Factory.create(
            resources, reportRepository, ReportPlayerReasonsProvider_Factory.create(), { graph.bus }, graph.strings, crouton,
            ReportPlayerNavigator_Factory.create(),
        )
        // The report targets player p2.
        val report = ReportPlayerViewModel_Factory_Impl.create(factory).get().create("p2").also { graph.viewModels += it }
        report.dispatch(ReportPlayerViewAction.Init)
        assertEquals("Bob Stone", report.stateFlow.awaitState<ReportPlayerViewState.Content>().viewEntity.player.name)

        // Submitting with no reason still emits Finished, but no report reaches the server and an
        // error crouton explains why.
        report.dispatch(ReportPlayerViewAction.Submit)
        assertEquals(ReportPlayerViewEvent.Finished, report.stateFlow.nextEvent())
        assertEquals("Choose a reason for the report", (crouton() as CroutonViewEntity.ErrorCroutonViewEntity).description)
        assertTrue(server.state.playerNotes.reports.isEmpty())

        report.dispatch(ReportPlayerViewAction.ReportedReasonSelected(ReportPlayerReason.CHEATING))
        // The reason and the message reach the server as a single reason string joined by a
        // newline, as the assertion below shows.
        report.dispatch(ReportPlayerViewAction.MessageChanged("Answers everything in a second"))
        report.dispatch(ReportPlayerViewAction.Submit)
        // The second submit completes asynchronously, so the server's report list is polled until
        // it holds one entry.
        val sent = eventually { server.state.playerNotes.reports.singleOrNull() }
        assertEquals(listOf("p1", "PLAYER", "p2", "cheating\nAnswers everything in a second"), listOf(sent.reporterId, sent.type, sent.id, sent.reason))
        // Index 0 is still the earlier error, so the thanks crouton is the second one shown.
        assertEquals("Thanks for your report", crouton(1).title)
    }

    @Test
    fun gameAndQuestionReportsReachTheServer() {
        // The game is left unaccepted; the report only needs its id.
        val game = server.state.games.create(server.state.account("p1"), "p2")
        val gameFactory = ReportGameViewModel_Factory.create(
            resources, reportRepository, ReportGameReasonsProvider_Factory.create(), { graph.bus }, graph.strings, crouton,
            ReportGameNavigator_Factory.create(),
        )
        val gameReport = ReportGameViewModel_Factory_Impl.create(gameFactory).get().create(game.id).also { graph.viewModels += it }
        gameReport.dispatch(ReportGameAction.Init)
        // The state's round count matches the number of rounds in the server's game.
        assertEquals(game.rounds.size, gameReport.state.awaitState<ReportGameViewState.Content>().state.roundCount)
        gameReport.dispatch(ReportGameAction.ReportedReasonSelected(app.cranberry.main.report.game.ReportGameReason.TECHNICAL_PROBLEM))
        gameReport.dispatch(ReportGameAction.Submit)
        // Waiting for the event before continuing makes the game report reach the server before
        // the question report.
        gameReport.state.nextEvent()

        // The first question of the first seeded category.
        val question = server.state.seed.categories.first().questions.first()
        val questionFactory = ReportQuestionViewModel_Factory.create(
            resources, reportRepository, ReportQuestionReasonsProvider_Factory.create(), { graph.bus }, graph.strings, crouton,
            ReportQuestionNavigator_Factory.create(),
        )
        val questionReport = ReportQuestionViewModel_Factory_Impl.create(questionFactory).get()
            .create(QuestionParcelable(question.id, "set", PromptParcelable(question.prompt), emptyList(), emptyList()))
            .also { graph.viewModels += it }
        questionReport.dispatch(ReportQuestionAction.Init)
        questionReport.state.awaitState<ReportQuestionState.Content>()
        // Submitted without choosing a reason; the server records wrong_answer for it, as asserted
        // below.
        questionReport.dispatch(ReportQuestionAction.Submit)
        assertEquals(ReportQuestionEffect.DismissEffect, questionReport.state.nextEvent())

        // The list order shows the game report arrived before the question report.
        assertEquals(
            listOf("GAME ${game.id} technical_problem", "QUESTION ${question.id} wrong_answer"),
            server.state.playerNotes.reports.map { "${it.type} ${it.id} ${it.reason}" },
        )
    }

    @Test
    fun lowRatingSendsItsCommentAndHighRatingAsksPlay() {
        // One factory; each get() below returns a separate view model.
        val factory = ReviewsBottomSheetViewModel_Factory.create(reviewsRepository, graph.strings, crouton)
        val low = factory.get().also { graph.viewModels += it }
        low.dispatch(ViewAction.Init())
        // Rating is the state reached after Init.
        low.store.awaitState<ReviewsBottomSheetViewState.Rating>()
        // Submit before any star sends nothing, and leaves no spinner.
        low.dispatch(ViewAction.Submit)
        // With no rating chosen, Submit leaves the submitting flag false.
        assertFalse(low.submitting.value)
        // A 2-star rating with a comment takes the path that posts a review and dismisses the
        // sheet.
        low.dispatch(ViewAction.RatingSelected(2f))
        low.dispatch(ViewAction.CommentChanged("More science questions"))
        low.dispatch(ViewAction.Submit)
        assertEquals(ViewEvent.Dismiss, low.store.nextEvent())
        // single() also checks that exactly one review was posted.
        val review = server.state.reviews.single()
        assertEquals(listOf("p1", "2", "More science questions"), listOf(review.playerId, "${review.rating}", review.comment))
        assertEquals("Thank you!", crouton().title)

        val high = factory.get().also { graph.viewModels += it }
        high.dispatch(ViewAction.Init())
        // A 5-star rating requests the in-app review at once and returns the sheet to Idle.
        high.dispatch(ViewAction.RatingSelected(5f))
        assertEquals(ViewEvent.RequestInAppReview, high.store.nextEvent())
        assertEquals(ReviewsBottomSheetViewState.Idle, high.store.state.value)
        // No Play Store here: the review flow fails, and its callback still ends the sheet's flow.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The completion callback sends ReviewFlowCompleted back to the sheet's view model.
        ReviewLauncher_Factory.create(reviewsRepository).get().requestReview(activity) { high.dispatch(ViewAction.ReviewFlowCompleted) }
        // Each poll runs the main looper so the review callback can fire, then waits up to 50 ms
        // for an event; a null result keeps eventually polling.
        assertEquals(ViewEvent.Dismiss, eventually { runMainLooper(); runBlocking { withTimeoutOrNull(50) { high.store.event.first() } } })
        // Only the low rating's review exists, so the high rating posted nothing.
        assertFalse(server.state.reviews.size > 1)
    }
}
