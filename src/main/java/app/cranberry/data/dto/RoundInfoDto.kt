/*
 * Kotlinx-serializable snapshot of one round: the sets on offer, the chosen set (nullable) and its
 * questions.
 */
package app.cranberry.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class RoundInfoDto(
    val id: Int,
    val setSelectorId: String,
    val availableSets: List<GameSetDto>,
    val selectedSet: GameSetDto?,
    val questions: List<QuestionDto>?,
    val responses: Map<String, List<ResponseDto>>? = null,
    val scores: Map<String, Int>? = null,
    val trophyImpacts: Map<String, Int>? = null,
)
