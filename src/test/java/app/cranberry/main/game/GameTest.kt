/*
 * Robolectric tests of the game screen's view model, with its overview, category and round
 * children, and of its Compose screens, all run against a GameServer's games. open() builds a
 * SessionGraph for one player, records it in graphs and dispatches Init; tearDown clears the view
 * models of every recorded graph. eventually-based helpers poll the children's store flows until a
 * wanted state appears, and nextEffect waits for the next GameEffect. play() takes a player's turn
 * directly on the server's games, so a test can open a game mid-way through or already finished.
 * setUp shortens timings to no start delay, 50 ms gaps and 600 ms questions, so rounds and
 * timeouts run fast.
 */
package app.cranberry.main.game

import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.performClick
import android.os.Looper
import app.cranberry.data.dto.AnswerDto
import app.cranberry.data.dto.GameStatus
import app.cranberry.data.dto.TimingsDto
import app.cranberry.design.MainTheme
import app.cranberry.main.game.category.CategoryAction
import app.cranberry.main.game.category.CategoryState
import app.cranberry.main.game.overview.AppBarTitle
import app.cranberry.main.game.overview.OverviewAction
import app.cranberry.main.game.overview.OverviewChildViewContainer
import app.cranberry.main.game.overview.OverviewState
import app.cranberry.main.game.round.RoundIntent
import app.cranberry.main.game.round.RoundState
import app.cranberry.main.game.round.ui.RoundScreen
import app.cranberry.mapper.toParcelable
import app.cranberry.navigation.core.destinations.GameNavigationDestination.Mode
import app.cranberry.navigation.core.destinations.GamePokeNavigationDestination
import app.cranberry.navigation.core.destinations.GameSummaryNavigationDestination
import app.cranberry.navigation.core.destinations.ReportQuestionNavigationDestination
import app.overview.OverviewViewEntity
import app.round.RoundViewEntity
import gameserver.Game
import gameserver.GameServer
import java.time.Duration
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import overviewevents.OverviewChangedEvent

@RunWith(RobolectricTestRunner::class)
class GameTest {

    /**
     * Only the tests that render screens use this rule.
     */
    @get:Rule val compose = createComposeRule()

    private val server = GameServer().start()
    /**
     * The server's game store, which both set-up and the assertions read and change directly.
     */
    private val games = server.state.games

    @Before
    fun setUp() {
        Dispatchers.setMain(Dispatchers.Unconfined)
        // 600 ms questions let an unanswered question time out quickly; tests needing more time
        // overwrite these timings.
        games.timings = TimingsDto(startDelayMs = 0, gapMs = 50, questionMs = 600)
    }

    /**
     * Holds every graph built in a test, including one built without open, so tearDown can clear
     * all of their view models.
     */
    private val graphs = mutableListOf<SessionGraph>()

    @After
    fun tearDown() {
        // View models are cleared before Main is reset, so their scopes end while Unconfined is
        // still installed.
        clearViewModels(graphs.flatMap { it.viewModels })
        Dispatchers.resetMain()
        server.stop()
    }

    /**
     * p1 always invites p2; passing false leaves the game as a pending invite.
     */
    private fun newGame(accepted: Boolean = true) = games.create(server.state.account("p1"), "p2").also { it.accepted = accepted }

    /**
     * The most recently built graph, used by tests to push events onto its bus.
     */
    private lateinit var graph: SessionGraph

    private fun open(player: String, mode: Mode) =
        SessionGraph(server, player).also { graph = it; graphs += it }.gameViewModel(mode).also { it.dispatch(GameAction.Init) }

    /**
     * Returns the first content view entity that passes until; any other state or a failed check
     * yields null, so eventually keeps polling.
     */
    private fun GameViewModel.overview(until: (OverviewViewEntity) -> Boolean = { true }): OverviewViewEntity = eventually {
        (overviewChildViewModel.getStoreFlow().state.value as? OverviewState.OverviewContent)?.viewEntity?.takeIf(until)
    }

    private fun GameViewModel.nextEffect(): GameEffect = runBlocking { withTimeout(10_000) { state.event.first() } }

    private fun GameViewModel.round(): RoundViewEntity = eventually {
        (roundChildViewModel.getStoreFlow().state.value as? RoundState.Content)?.viewEntity
    }

    /** Waits for question [index] to take answers. */
    private fun RoundViewEntity.asked(index: Int) = eventually {
        // A question counts as asked only when it is the current index and user input is open, so
        // answers are never dispatched before the round takes them.
        questions[index].takeIf { questionIndexState.value == index && userInputState.value }
    }

    /** Plays [player]'s turn on the stand-in: the category if theirs to choose, then every question. */
    private fun play(game: Game, player: String) {
        // p1 creates every game, so the first turn is p1's.
        val account = server.state.account(player)
        val round = game.rounds.last()
        // The category is set only when the last round has none yet, using the first offered one.
        if (round.category == null) games.setCategory(game, account, round.index, round.offered.first().id)
        // Answers every question of the last round, using each question's correct field and the
        // value 100.
        round.questions.forEach { games.answer(game, account, round.index, AnswerDto(it.id, it.correct, 100)) }
    }

    @Test
    fun invitedPlayerAcceptsOneInviteAndDeclinesAnother() {
        // Both games start as pending invites for p2.
        val accepted = newGame(accepted = false)
        val declined = newGame(accepted = false)
        val game = open("p2", Mode.ExistingGame(accepted.id))
        val invite = game.overview()
        assertEquals(GameStatus.PENDING, invite.gameStatus)
        assertEquals(listOf("Accept", "Decline"), invite.buttons!!.map { it.text })
        // Buttons are ordered as asserted above, so index 0 is Accept and index 1 is Decline.
        invite.buttons!![0].onClick()
        // Once accepted it is Ann's turn, whom Bob can poke: the sheet shows Bob as its sender, as Home's poke does.
        game.overview { it.buttons!!.map { b -> b.text } == listOf("Poke Ann Lee") }.buttons!![0].onClick()
        // Both casts throw if the effect is not a poke navigation.
        val poke = (game.nextEffect() as GameEffect.Navigate).destination as GamePokeNavigationDestination
        assertEquals(listOf(accepted.id, "p1", "Bob Stone"), listOf(poke.gameId, poke.playerId, poke.playerName))
        assertEquals(true, accepted.accepted)

        val other = open("p2", Mode.ExistingGame(declined.id))
        other.overview().buttons!![1].onClick()
        assertEquals(GameEffect.Close, other.nextEffect())
        // Declining removes the game from the server altogether.
        assertNull(games.all[declined.id])
    }

    @Test
    fun newGameModeStartsAGame() {
        // NewGame carries the opponents' ids; the game is created on the server when the view
        // model starts.
        val overview = open("p1", Mode.NewGame(listOf("p2"))).overview()
        assertEquals(listOf("Ann Lee", "Bob Stone"), listOf(overview.player1.name, overview.player2.name))
        assertEquals(listOf("Choose a category"), overview.buttons!!.map { it.text })
        assertEquals(AppBarTitle.Static("Your turn"), overview.title)
        // single() also checks that exactly one game was created, with p1 listed first.
        assertEquals(listOf("p1", "p2"), games.all.values.single().playerIds)
    }

    @Test
    fun overviewReloadsOnPullAndWhenTheGameChangesAndCountsDown() {
        val started = newGame()
        val game = open("p1", Mode.ExistingGame(started.id))
        game.overview()

        // The turn runs out within hours: the app bar counts down once the overview reloads.
        started.lastMoveAt -= 20 * 60 * 60 * 1000L
        // The overview only sees the changed time after it reloads, so pull-to-refresh is
        // triggered.
        game.overviewChildViewModel.dispatch(OverviewAction.OverviewPullToRefresh)
        // The wait also covers the refresh indicator turning off, so the countdown comes from the
        // finished reload.
        game.overview { it.title == AppBarTitle.Countdown && !it.pullToRefreshLoadingState.value }
        // Another screen changed the game: the overview loads it again.
        games.cancel(started)
        graph.bus.push(OverviewChangedEvent)
        game.overview { it.gameStatus == GameStatus.ABANDONED }
    }

    @Test
    fun cancelledGameEndsForBothPlayers() {
        val started = newGame()
        val game = open("p1", Mode.ExistingGame(started.id))
        game.overview()
        // The overview child only asks for the dialog; the parent emits it with the game id and
        // the opponent's name.
        game.overviewChildViewModel.dispatch(OverviewAction.OverviewOpenCancelGame)
        assertEquals(GameEffect.OpenCancelGameDialog(started.id, "Bob Stone"), game.nextEffect())
        // The dialog's confirmation goes to the parent view model, which cancels the game and
        // closes the screen.
        game.dispatch(GameAction.CancelGame(started.id))
        assertEquals(GameEffect.Close, game.nextEffect())
        // The game is abandoned in the opponent's view too.
        assertEquals(GameStatus.ABANDONED, games.view(started, "p2").status)
    }

    @Test
    fun wholeRoundIsScoredAsTheStandInCountsIt() {
        val started = newGame()
        val game = open("p1", Mode.ExistingGame(started.id))
        // The single button is the category choice, since it is p1's turn with no category set
        // yet.
        game.overview().buttons!!.single().onClick()
        val categories = eventually {
            (game.categoryChildViewModel.getStoreFlow().state.value as? CategoryState.CategoryContent)?.viewEntity?.categories
        }
        game.categoryChildViewModel.dispatch(CategoryAction.Select(categories.first()))
        eventually { game.roundChildViewModel.getStoreFlow().state.value as? RoundState.Start }
        game.roundChildViewModel.dispatch(RoundIntent.StartRound)
        val round = game.round()

        // One right, one wrong, one timed out.
        val first = round.asked(0)
        game.roundChildViewModel.dispatch(RoundIntent.SelectAnswer(first, first.correctResponses.single()))
        game.roundChildViewModel.dispatch(RoundIntent.QuestionFeedback(first.id, true))
        val second = round.asked(1)
        // Picks the next of four responses after the correct one, wrapping around: a correct index
        // of 3 gives 0.
        game.roundChildViewModel.dispatch(RoundIntent.SelectAnswer(second, (second.correctResponses.single() + 1) % 4))
        // The third question is only waited for and never answered, so it times out after 600 ms.
        round.asked(2)

        // Back on the overview, with the round's questions shown until it is folded.
        val overview = game.overview { it.rounds.single().expanded }
        // These assertions read what the server recorded for p1's answers in round 0.
        val answers = started.rounds[0].answersOf("p1")
        assertEquals(listOf(true, false, false), answers.map { it.correct })
        // Right answers give 3 trophies, and wrong or timed-out ones give -1.
        assertEquals(listOf(3, -1, -1), answers.map { it.trophies })
        // A timed-out answer has no response.
        assertNull(answers[2].response)
        // The score counts only the one right answer.
        assertEquals(1, overview.score.player1)
        // p1 starts with 140 trophies, so the round's 3 - 1 - 1 leaves 141.
        assertEquals(140 + 3 - 1 - 1, round.trophiesState.value)
        assertEquals(true, started.rounds[0].feedback["p1"]?.get(first.id))
        game.overviewChildViewModel.dispatch(OverviewAction.OverviewHideRound(0))
        assertFalse(game.overview().rounds.single().expanded)
    }

    @Test
    fun answerTimeIsTheTimeTheAppsClockMoved() {
        val started = newGame()
        // 3 s questions override setUp's timings so that 2.5 s can pass without a timeout.
        games.timings = TimingsDto(startDelayMs = 0, gapMs = 50, questionMs = 3_000)
        // With the category already set, the overview's button leads straight to the round's
        // start.
        games.setCategory(started, server.state.account("p1"), 0, started.rounds[0].offered.first().id)
        val game = open("p1", Mode.ExistingGame(started.id))
        game.overview().buttons!!.single().onClick()
        eventually { game.roundChildViewModel.getStoreFlow().state.value as? RoundState.Start }
        game.roundChildViewModel.dispatch(RoundIntent.StartRound)
        val question = game.round().asked(0)
        // 2.5 s of the 3 s pass on the app's clock (the frames of other work may add a few ms), far more than the test takes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_500))
        game.roundChildViewModel.dispatch(RoundIntent.SelectAnswer(question, question.correctResponses.single()))
        val answer = eventually { started.rounds[0].answersOf("p1").firstOrNull() }
        // The measured time follows the main looper's clock, not wall time, so it must lie between
        // 2,500 ms and the 3,000 ms limit.
        assertTrue("${answer.respondedIn}", answer.respondedIn in 2_500 until 3_000)
        assertTrue(answer.correct)
    }

    @Test
    fun tapOnAPlayedQuestionOpensItsReport() {
        val started = newGame()
        // After p1's first turn, the overview lists round 1 with its questions.
        play(started, "p1")
        val game = open("p1", Mode.ExistingGame(started.id))
        val question = game.overview().rounds.single().questions!![1]
        val overview = OverviewChildViewContainer(game.overviewChildViewModel)
        compose.setContent { MainTheme { overview.OverviewViewScreen(LocalLifecycleOwner.current) } }
        // Taps the second question's prompt on the rendered overview.
        compose.onNodeWithText(question.prompt.text).performClick()
        assertEquals(GameEffect.Navigate(ReportQuestionNavigationDestination(question.toParcelable())), game.nextEffect())
    }

    @Test
    fun lastRoundFinishesTheGameAndOpensItsSummary() {
        val started = newGame()
        // Seven turns fill rounds 1 to 3 and p2's half of round 4 (each round holds one turn per
        // player), leaving p1's final turn to be played in the app.
        listOf("p1", "p2", "p2", "p1", "p1", "p2", "p2").forEach { play(started, it) }
        val game = open("p1", Mode.ExistingGame(started.id))
        game.overview().buttons!!.single().onClick()
        eventually { game.roundChildViewModel.getStoreFlow().state.value as? RoundState.Start }
        game.roundChildViewModel.dispatch(RoundIntent.StartRound)
        val round = game.round()
        (0..2).forEach { game.roundChildViewModel.dispatch(RoundIntent.SelectAnswer(round.asked(it), round.questions[it].correctResponses.single())) }

        val summary = game.nextEffect() as GameEffect.Navigate
        assertEquals(started.id, (summary.destination as GameSummaryNavigationDestination).game.id)
        assertEquals(GameStatus.FINISHED, games.view(started, "p1").status)
        // A draw (12 right each): a game more for both, no win, the answers' trophies.
        val stats = listOf("p1", "p2").map { server.state.account(it).stats }
        // Games played rise by one each, and wins stay the same, since the game is a draw.
        assertEquals(listOf(21, 10), stats.map { it["games"] })
        assertEquals(listOf(12, 4), stats.map { it["wins"] })
        assertEquals(listOf(140 + 44, 60 + 44), stats.map { it["trophies"] })
    }

    @Test
    fun finishedGameOpensItsSummaryOnceNotOnEveryReload() {
        val finished = newGame()
        // All eight turns are played on the server, so the game is already finished when it opens.
        listOf("p1", "p2", "p2", "p1", "p1", "p2", "p2", "p1").forEach { play(finished, it) }
        val game = open("p1", Mode.ExistingGame(finished.id))
        assertTrue((game.nextEffect() as GameEffect.Navigate).destination is GameSummaryNavigationDestination)
        val shown = game.overview()
        // A silent reload must not emit the summary navigation again.
        game.dispatch(GameAction.Reload(silent = true))
        // Waits for a new view entity object, which shows that the reload has landed.
        game.overview { it !== shown }
        // No effect arrives within 500 ms, so the summary opened only once.
        assertNull(runBlocking { withTimeoutOrNull(500) { game.state.event.first() } })
    }

    @Test
    fun overviewChangeBeforeAnyOverviewLoadsNothing() {
        // Built without open, so Init is never dispatched and no overview has loaded.
        val overview = SessionGraph(server, "p1").also { graph = it; graphs += it }.gameViewModel(Mode.ExistingGame("none")).overviewChildViewModel
        val failures = mutableListOf<Throwable>()
        // The scope's handler collects any exception the child throws, instead of letting it
        // escape.
        overview.initialize({}, {}, CoroutineScope(Dispatchers.Unconfined + CoroutineExceptionHandler { _, e -> failures += e }), null)
        graph.bus.push(OverviewChangedEvent)
        // The change event before any load must not throw.
        assertEquals(emptyList<Throwable>(), failures)
    }

    @Test
    fun unknownGameShowsTheServersError() {
        val game = open("p1", Mode.ExistingGame("missing"))
        // An unknown game id ends in the error state, which shows the server's message.
        val error = eventually { game.overviewChildViewModel.getStoreFlow().state.value as? OverviewState.OverviewError }
        assertEquals("Game not found", error.viewEntity.description)
    }

    @Test
    fun overviewAndRoundScreensShowTheirTexts() {
        val started = newGame()
        // 60 s questions keep the timer from running out while the screen checks run.
        games.timings = TimingsDto(startDelayMs = 0, gapMs = 50, questionMs = 60_000)
        games.setCategory(started, server.state.account("p1"), 0, started.rounds[0].offered.first().id)
        val game = open("p1", Mode.ExistingGame(started.id))
        game.overview()
        val overview = OverviewChildViewContainer(game.overviewChildViewModel)
        // Frames move by hand, so no animation or timer runs on by itself between the checks.
        compose.mainClock.autoAdvance = false
        compose.setContent {
            val state by game.state.state.collectAsState()
            MainTheme {
                // Only Content states are expected here; the category screen renders nothing,
                // since its game already has a category.
                when ((state as GameState.Content).screen) {
                    is GameScreen.Overview -> overview.OverviewViewScreen(LocalLifecycleOwner.current)
                    is GameScreen.Round -> RoundScreen(game.roundChildViewModel)
                    is GameScreen.Category -> Unit
                }
            }
        }
        // Each text is waited for in turn, with frames moved by hand.
        listOf("Ann Lee", "Bob Stone", "0 - 0", "Round 1 of 4", "Play round 1", "Your turn").forEach { shows(it) }

        compose.onNodeWithText("Play round 1").performClick()
        shows("Start round")
        // The round's start screen shows the category that was set on the server.
        shows(started.rounds[0].category!!.name)
        compose.onNodeWithText("Start round").performClick()
        val question = started.rounds[0].questions[0]
        shows(question.prompt)
        (question.responses + "Question 1 of 3").forEach { shows(it) }
    }

    /** Moves frames until [text] is on screen. */
    private fun shows(text: String) = compose.waitUntil(10_000) {
        // autoAdvance is off, so each poll moves one frame before it looks for the text.
        compose.mainClock.advanceTimeByFrame()
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }
}
