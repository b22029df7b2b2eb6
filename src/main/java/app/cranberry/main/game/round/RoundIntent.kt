/*
 * Defines the closed set of actions a game round can receive: answering, feedback, reloading,
 * closing, starting, cancelling, skipping a gap and reporting how image preloading ended.
 */
package app.cranberry.main.game.round

import android.graphics.Bitmap
import app.cranberry.data.dto.QuestionDto

sealed interface RoundIntent {
    data class SelectAnswer(val question: QuestionDto, val selectedAnswerIndex: Int) : RoundIntent
    data class QuestionFeedback(val questionId: String, val value: Boolean) : RoundIntent

    data class Reload(val silent: Boolean): RoundIntent
    data object Close: RoundIntent

    data object StartRound: RoundIntent

    data object OpenCancelGameDialog: RoundIntent
    data object SkipGap: RoundIntent

    /**
     * Carries the preloaded bitmaps, keyed by string.
     */
    data class AllImagesPreloadSuccess(
        val loadedImages: Map<String, Bitmap>
    ) : RoundIntent

    data object AllImagesPreloadError : RoundIntent
}
