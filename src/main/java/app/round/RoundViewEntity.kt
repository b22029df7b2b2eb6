package app.round

import android.graphics.Bitmap

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import app.cranberry.data.dto.GameSetDto
import app.cranberry.data.dto.ImpactDto
import app.cranberry.data.dto.PlayerDto
import app.cranberry.data.dto.QuestionDto
import app.cranberry.data.dto.TimingsDto

/**
 * A view entity that represents the state of a round during a game.
 *
 * @property startAt The index at which the round starts.
 * @property player The player participating in the round.
 * @property opponent The opposing player participating in the round.
 * @property selectedSet The set of questions selected for this round.
 * @property stepsColors A list of color states representing the progression of
 * the round, where a step's color is mutable to track changes in color state.
 * @property questionIndexState Mutable state holding the index of the current
 * question that is being presented in the round.
 * @property pausedState Mutable state indicating if the current round session is paused.
 * @property questions A list of questions to be asked during the round.
 * @property timings An object holding timing information for the round.
 * @property loadedImagesState A map of keys to their corresponding loaded
 * [Bitmap] objects.
 * @property userInputState Mutable state used to control and track user input during the round.
 * @property playerResponseIndexState Mutable state holding the index of the player's
 * response for the current question.
 * @property opponentResponses A map of the opponent's response indices, keyed by question.
 * @property questionFeedbacksState A map of feedback flags, keyed by question.
 * @property trophiesState Mutable state holding the player's trophies.
 * @property trophiesChangeState Mutable state holding the change in trophies (positive or negative).
 * @property impacts A map of [ImpactDto] entries related to the round.
 */
data class RoundViewEntity(
    val startAt: Int,
    val player: PlayerDto,
    val opponent: PlayerDto,
    val selectedSet: GameSetDto,

    val stepsColors: List<MutableState<Color>>,

    val questionIndexState: MutableState<Int>, // Index of the current question

    val pausedState: MutableState<Boolean>, // Active game session is paused
    val questions: List<QuestionDto>, // List of questions to be asked during the round
    val timings: TimingsDto,
    val loadedImagesState: Map<String, Bitmap>, // Loaded images for this round's state
    val userInputState: MutableState<Boolean>, // Tracks user input during the round

    val playerResponseIndexState: MutableState<Int>, // The Player's response to the current question

    val opponentResponses: Map<String, Int>, // Opponent's responses, keyed by question
    val questionFeedbacksState: Map<String, Boolean>, // Feedback flags, keyed by question

    val trophiesState: MutableState<Int>, // The player's trophies
    val trophiesChangeState: MutableState<Int>, // Trophies change (plus or minus)
    val impacts: Map<String, ImpactDto>
)
