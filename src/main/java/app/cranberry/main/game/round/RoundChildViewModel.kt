/*
 * Runs one round of a game as a small state machine over the store: NotStarted, then Loading or
 * straight to Start, then Content, with Error reachable from loading and submitting. Questions are
 * played by a chain of coroutines held in playJob. ask opens input and starts the timer, answer
 * closes input, scores locally, and submits. After a successful submit, the code waits through the
 * gap, which SkipGap can end early, then asks the next question or calls finish. Per-question
 * progress lives in mutable state objects inside the view entity, which the screen reads directly.
 * The store is replaced only when the whole view entity changes. initialize must run before
 * dispatch, because the lateinit fields are set there.
 */
package app.cranberry.main.game.round

import androidx.compose.runtime.mutableStateMapOf
import app.analytics.GameAnalyticsLogger
import app.cranberry.core.crossfeature.CrossFeatureEventBus
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.model.toErrorViewEntity
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import app.cranberry.core.text.StringsProvider
import app.cranberry.data.dto.AnswerDto
import app.cranberry.data.dto.RoundDto
import app.cranberry.main.game.GameAction
import app.cranberry.main.game.GameEffect
import app.cranberry.main.game.GameParams
import app.cranberry.main.game.GameScreen
import app.cranberry.main.game.GameTapAction
import app.cranberry.main.game.api.GameRepository
import app.cranberry.main.game.timer.RoundTimer
import app.cranberry.navigation.core.destinations.GameNavigationDestination
import app.crouton.CroutonHost
import app.crouton.CroutonMessage
import app.round.RoundViewEntity
import gameroundmapping.RoundViewEntityMapper
import gamelist.GameListChangedEvent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import timer.TimerViewEntity

/**
 * Plays a round: after the start screen, each question in turn runs its timer until the player
 * answers (running out counts as no answer); the answer goes to the server, the right one shows
 * during the gap before the next question, and after the last one the game's overview opens again.
 */
internal class RoundChildViewModel(
    private val crossFeatureEventBus: CrossFeatureEventBus,
    private val gameRepository: GameRepository,
    private val viewEntityMapper: RoundViewEntityMapper,
    private val stringsProvider: StringsProvider,
    private val roundTimer: RoundTimer,
    private val globalCrouton: CroutonHost,
    val tracking: GameAnalyticsLogger,
) {
    /**
     * These three are set only by initialize. With non-round params, params stays unset.
     */
    private lateinit var rootActions: (GameAction) -> Unit
    private lateinit var coroutineScope: CoroutineScope
    private lateinit var params: GameParams.RoundParams

    /**
     * The store starts as NotStarted, which the screen renders as empty until initialize shows or
     * loads a round.
     */
    private val store = MutableStoreFlow<RoundState, Any>(RoundState.NotStarted)

    private lateinit var viewEntity: RoundViewEntity
    private lateinit var timerViewEntity: TimerViewEntity
    /**
     * The same map is attached to every view entity built by show, so likes survive a reload and
     * the screen recomposes when an entry changes.
     */
    private val feedbacks = mutableStateMapOf<String, Boolean>()

    /** Whether the player's last answer in this round was right, for the streak bonus. */
    private var lastAnswerRight = false
    /**
     * This holds the current play coroutine: the start delay, or a submit followed by its gap.
     * stopPlay cancels it, so closing, an error or finishing halts the chain.
     */
    private var playJob: Job? = null
    /**
     * It is non-null only while waiting in a gap before a next question. At any other time SkipGap
     * has nothing to complete and does nothing.
     */
    private var gapSkip: CompletableDeferred<Unit>? = null

    fun initialize(
        rootActions: (GameAction) -> Unit,
        rootEvents: (GameEffect) -> Unit,
        coroutineScope: CoroutineScope,
        params: GameParams?,
    ) {
        this.rootActions = rootActions
        this.coroutineScope = coroutineScope
        // For any other kind of params, only the root callbacks and scope are kept, and the store
        // stays NotStarted.
        if (params !is GameParams.RoundParams) return
        this.params = params
        tracking.logRoundsScreenView()
        val round = params.roundDto
        // A round passed in with the params is shown at once without a request; otherwise it is
        // fetched with a full loading screen.
        if (round != null) show(round) else load(silent = false)
    }

    fun getStoreFlow(): StoreFlow<RoundState, Any> = store.asStoreFlow()

    fun dispatch(intent: RoundIntent) {
        when (intent) {
            RoundIntent.StartRound -> start()
            is RoundIntent.SelectAnswer -> if (viewEntity.userInputState.value &&
                intent.question.id == viewEntity.questions[viewEntity.questionIndexState.value].id
            ) {
                answer(viewEntity.questionIndexState.value, intent.selectedAnswerIndex)
            }
            is RoundIntent.QuestionFeedback -> sendFeedback(intent.questionId, intent.value)
            RoundIntent.SkipGap -> gapSkip?.complete(Unit)
            is RoundIntent.Reload -> load(intent.silent)
            RoundIntent.Close -> {
                stopPlay()
                rootActions(GameAction.Close)
            }
            RoundIntent.OpenCancelGameDialog ->
                rootActions(GameAction.OpenCancelGameDialog(params.gameId, params.opponent.name))
            is RoundIntent.AllImagesPreloadSuccess -> {
                // The copy gets a new view entity holding the loaded images, so the current state
                // is re-set with it. Outside Start and Content the images are stored for the next
                // set only.
                viewEntity = viewEntity.copy(loadedImagesState = intent.loadedImages)
                when (store.currentState) {
                    is RoundState.Start -> store.set(RoundState.Start(timerViewEntity, viewEntity))
                    is RoundState.Content -> store.set(RoundState.Content(timerViewEntity, viewEntity))
                    else -> Unit
                }
            }
            // The round goes on without its pictures.
            RoundIntent.AllImagesPreloadError -> Unit
        }
    }

    private fun load(silent: Boolean) {
        // Any play in progress is stopped first, so a reload never races a running question. A
        // silent reload leaves the current screen up until the result arrives.
        stopPlay()
        if (!silent) store.set(RoundState.Loading)
        coroutineScope.launch {
            gameRepository.loadRound(params.gameId, params.roundIndex)
                .onFailure { showError(it) }
                .onSuccess { show(it) }
        }
    }

    private fun show(round: RoundDto) {
        // The mapper builds a fresh view entity each time, so the shared feedback map is put back
        // on it.
        viewEntity = viewEntityMapper.map(round, params.player, params.opponent).copy(questionFeedbacksState = feedbacks)
        timerViewEntity = roundTimer.timerViewEntity(viewEntity.questions.size, round.timings, round.startAt)
        // The streak is seeded from the player's last earlier response, so a resumed round
        // continues a streak. With no earlier responses it starts false.
        val mine = round.roundData?.responses?.get(params.player.id).orEmpty()
        lastAnswerRight = mine.lastOrNull()?.respondedCorrectly == true
        // startAt at or past the question count means nothing is left to answer. For example, 3
        // questions with startAt 3 skip straight to finish.
        if (round.startAt >= viewEntity.questions.size) {
            finish()
        } else {
            store.set(RoundState.Start(timerViewEntity, viewEntity))
        }
    }

    private fun start() {
        // Start is ignored unless the start screen is showing, so a repeated tap cannot launch a
        // second play job.
        if (store.currentState !is RoundState.Start) return
        store.set(RoundState.Content(timerViewEntity, viewEntity))
        tracking.logRoundStart(viewEntity.selectedSet.id)
        playJob = coroutineScope.launch {
            delay(viewEntity.timings.startDelayMs.toLong())
            // Play resumes at startAt, the first question not yet answered, after the start delay.
            ask(viewEntity.startAt)
        }
    }

    private fun ask(index: Int) {
        viewEntity.questionIndexState.value = index
        viewEntity.playerResponseIndexState.value = RoundViewEntityMapper.NO_RESPONSE
        timerViewEntity.currentStepIndex.value = RoundTimer.questionStep(index)
        viewEntity.userInputState.value = true
        // When the time runs out, the timer calls answer with a null response for this same index.
        roundTimer.start(coroutineScope, viewEntity.timings.questionMs) { answer(index, null) }
    }

    /** [response] null: the time ran out. */
    private fun answer(index: Int, response: Int?) {
        // Input closes before anything else, so no second answer can come in while this one is
        // handled.
        viewEntity.userInputState.value = false
        val elapsed = roundTimer.stop()
        // A timeout records the full question time. For example, with questionMs 20000 a skipped
        // question reports 20000 whatever the timer measured.
        val respondedIn = if (response == null) viewEntity.timings.questionMs else elapsed
        val question = viewEntity.questions[index]
        val right = response != null && response in question.correctResponses
        viewEntity.playerResponseIndexState.value = response ?: RoundViewEntityMapper.NO_RESPONSE
        viewEntity.stepsColors[index].value = RoundViewEntityMapper.outcomeColor(right)
        // trophyChange must run before lastAnswerRight is updated, because it reads the streak
        // from the previous answer.
        val change = trophyChange(question.id, right)
        viewEntity.trophiesChangeState.value = change
        viewEntity.trophiesState.value += change
        lastAnswerRight = right
        tracking.logAnswerSubmitted(respondedIn, skipped = response == null)
        playJob = coroutineScope.launch {
            gameRepository.submitRoundAnswer(params.gameId, params.roundIndex, AnswerDto(question.id, response, respondedIn))
                .onFailure {
                    showError(it)
                    return@launch
                }
            // After the last question only the plain gap delay runs; gapSkip is not set here, so
            // SkipGap cannot shorten it.
            if (index == viewEntity.questions.lastIndex) {
                delay(viewEntity.timings.gapMs.toLong())
                finish()
            } else {
                timerViewEntity.currentStepIndex.value = RoundTimer.gapStep(index)
                val skip = CompletableDeferred<Unit>().also { gapSkip = it }
                // The gap ends at gapMs or as soon as SkipGap completes the deferred, whichever
                // comes first; timing out just returns null.
                withTimeoutOrNull(viewEntity.timings.gapMs.toLong()) { skip.await() }
                gapSkip = null
                ask(index + 1)
            }
        }
    }

    /** As the server counts it: a right answer's trophies, plus the streak's after a right one. */
    private fun trophyChange(questionId: String, right: Boolean): Int {
        // A question with no impact entry changes nothing. Otherwise, with correct 10 and streak
        // 5, a right answer after a right one gives 15, a first right answer gives 10, and a wrong
        // answer gives incorrect.trophies.
        val impact = viewEntity.impacts[questionId] ?: return 0
        return when {
            right && lastAnswerRight -> impact.correct.trophies + impact.streak.trophies
            right -> impact.correct.trophies
            else -> impact.incorrect.trophies
        }
    }

    private fun sendFeedback(questionId: String, liked: Boolean) {
        // The like is shown at once and removed again if the request fails, with the error shown
        // in the global crouton.
        feedbacks[questionId] = liked
        tracking.logGameTap(GameTapAction.question_feedback)
        coroutineScope.launch {
            gameRepository.submitQuestionFeedback(params.gameId, params.roundIndex, questionId, liked)
                .onFailure {
                    feedbacks.remove(questionId)
                    globalCrouton.show(CroutonMessage.fromError(it.mapToUserFacingErrorType()))
                }
        }
    }

    private fun showError(exception: Throwable) {
        stopPlay()
        // The error's retry reloads with the full loading screen.
        store.set(RoundState.Error(exception.mapToUserFacingErrorType().toErrorViewEntity {
            dispatch(RoundIntent.Reload(false))
        }))
    }

    /**
     * It stops the timer and cancels the play job, and does no harm when neither is running, so
     * every exit path calls it.
     */
    private fun stopPlay() {
        roundTimer.stop()
        playJob?.cancel()
        playJob = null
    }

    /** The round is played: back to the game, which goes on to its summary once it is over. */
    private fun finish() {
        stopPlay()
        // Other features listening on the bus are told the game list changed before the overview
        // opens.
        crossFeatureEventBus.push(GameListChangedEvent)
        // The overview is asked to reload, so it shows this round's result, and to open the
        // summary.
        rootActions(
            GameAction.ChangeScreen(
                GameScreen.Overview(
                    GameNavigationDestination.Mode.ExistingGame(params.gameId),
                    reload = true,
                    openSummary = true,
                )
            )
        )
    }
}
