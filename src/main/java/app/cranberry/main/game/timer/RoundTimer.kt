package app.cranberry.main.game.timer

import android.os.SystemClock
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.Color
import app.cranberry.data.dto.TimingsDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.TimerStep
import timer.TimerViewEntity

/**
 * Times the questions of a round: one count at a time, which runs out after its duration unless
 * it is stopped first, and tells how long it ran. It also lays out the timer bars the screen draws:
 * a question bar for each question (step 2i) and a gap bar between two questions (step 2i + 1).
 */
class RoundTimer {

    /**
     * Null when no count runs.
     */
    private var job: Job? = null
    /** On the clock the count's delay runs on (the main looper's), so the time told is the time shown. */
    private var startedAt = 0L

    /** Runs [onFinished] on [scope] once [durationMs] have passed; a running count is dropped. */
    fun start(scope: CoroutineScope, durationMs: Int, onFinished: () -> Unit) {
        // Only one count may run, so only one `onFinished` fires.
        job?.cancel()
        startedAt = SystemClock.uptimeMillis()
        job = scope.launch {
            delay(durationMs.toLong())
            // This is cleared before `onFinished`, so a `start` called from there keeps its new
            // job.
            job = null
            onFinished()
        }
    }

    /** Stops the count; the milliseconds since it started. */
    fun stop(): Int {
        job?.cancel()
        job = null
        // This is measured even when the count already ran out, so it can exceed the duration.
        return (SystemClock.uptimeMillis() - startedAt).toInt()
    }

    /**
     * With 3 questions the steps are Q G Q G Q, five in all, and the current step starts at 2 ×
     * startAt.
     */
    fun timerViewEntity(questionCount: Int, timings: TimingsDto, startAt: Int): TimerViewEntity =
        TimerViewEntity(
            steps = (0 until questionCount).flatMap { index ->
                listOfNotNull(
                    step(GameTimerStepType.QUESTION, timings.questionMs),
                    if (index < questionCount - 1) step(GameTimerStepType.GAP, timings.gapMs) else null,
                )
            },
            currentStepIndex = mutableIntStateOf(questionStep(startAt)),
        )

    private fun step(type: GameTimerStepType, durationMs: Int) =
        TimerStep(type, durationMs, color = TRACK, inactiveColor = RUNNING, activeColor = PAST)

    companion object {
        private val TRACK = Color(0x33FFFFFF)
        private val RUNNING = Color(0xFFFFFFFF)
        private val PAST = Color(0x99FFFFFF)

        // Question 2 is step 4, and the gap after it is step 5.
        fun questionStep(questionIndex: Int) = 2 * questionIndex

        fun gapStep(questionIndex: Int) = 2 * questionIndex + 1
    }
}
