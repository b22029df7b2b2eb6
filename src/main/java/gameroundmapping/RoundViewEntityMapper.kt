package gameroundmapping

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import app.cranberry.data.dto.PlayerDto
import app.cranberry.data.dto.RoundDto
import app.cranberry.prefs.AppRepository
import app.round.RoundViewEntity

/**
 * Builds a round's view entity from its decoded payload: the questions, where the signed-in
 * player resumes, the outcome of the questions already answered, and the opponent's answers.
 */
class RoundViewEntityMapper(private val appRepository: AppRepository) {

    fun map(round: RoundDto, player: PlayerDto, opponent: PlayerDto): RoundViewEntity {
        // Throws IllegalArgumentException when the payload is null, rather than building a round
        // with no questions.
        val data = requireNotNull(round.roundData) { "The round payload was not decoded" }
        // Answers are keyed by player id, and the signed-in id is used whenever it is set. If two
        // answers share a question id, the later one wins.
        val mine = data.responses[appRepository.meId ?: player.id].orEmpty().associateBy { it.id }
        // Opponent answers keep only non-negative response indexes, keyed by question id. For
        // example, (q1, 2), (q2, -1) and (q3, null) give {q1: 2}.
        return RoundViewEntity(
            startAt = round.startAt,
            player = player,
            opponent = opponent,
            selectedSet = data.selectedSet,
            stepsColors = data.questions.map { question ->
                mutableStateOf(outcomeColor(mine[question.id]?.respondedCorrectly))
            },
            questionIndexState = mutableIntStateOf(round.startAt),
            pausedState = mutableStateOf(false),
            questions = data.questions,
            timings = round.timings,
            loadedImagesState = emptyMap(),
            userInputState = mutableStateOf(false),
            playerResponseIndexState = mutableIntStateOf(NO_RESPONSE),
            opponentResponses = data.responses[opponent.id].orEmpty()
                .mapNotNull { response -> response.response?.takeIf { it >= 0 }?.let { response.id to it } }
                .toMap(),
            questionFeedbacksState = mutableStateMapOf(),
            trophiesState = mutableIntStateOf(round.trophies),
            trophiesChangeState = mutableIntStateOf(0),
            impacts = round.impacts,
        )
    }

    companion object {
        /**
         * Sits below every response index, since those are zero or more.
         */
        const val NO_RESPONSE = -1
        val PENDING = Color(0xFF8A8A8A)
        val RIGHT = Color(0xFF2EB872)
        val WRONG = Color(0xFFE5484D)

        /** Green for a right answer, red for a wrong or missing one, grey for one still to come. */
        fun outcomeColor(correct: Boolean?) = when (correct) {
            true -> RIGHT
            false -> WRONG
            null -> PENDING
        }
    }
}
