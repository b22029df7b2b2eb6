/*
 * Holds one round as a serializable value: its available and selected sets, its questions,
 * optional images, and String-keyed responses, scores and trophy impacts.
 */
package app.cranberry.data.dto

import kotlinx.serialization.Serializable

/**
 * Because allImages defaults to null, kotlinx.serialization can decode input that omits that
 * field.
 */
@Serializable
data class RoundData(
    val id: Int,
    val setSelectorId: String,
    val availableSets: List<GameSetDto>,
    val selectedSet: GameSetDto,
    val questions: List<QuestionDto>,
    val allImages: List<SourceDto>? = null,
    val responses: Map<String, List<ResponseDto>>,
    val scores: Map<String, Int>,
    val trophyImpacts: Map<String, Int>
)
