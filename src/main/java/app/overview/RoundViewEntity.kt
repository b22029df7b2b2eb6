/*
 * Holds one round's display data for the game overview: its title, score text, expanded state,
 * questions, and each player's responses and trophy impacts.
 */
package app.overview

import app.cranberry.data.dto.QuestionDto
import app.cranberry.data.dto.ResponseDto
import app.cranberry.data.dto.SourceDto

/**
 * Every list field is nullable, as are subtitle, trophies, color, thumbnail and both trophy
 * impacts.
 */
data class RoundViewEntity(
    val index: Int,
    val title: String,
    val subtitle: String?,
    val trophies: Int?,
    val color: String?,
    val thumbnail: SourceDto?,
    val score: String,
    val expanded: Boolean,
    val questions: List<QuestionDto>?,
    val responsesLoggedPlayer: List<ResponseDto>?,
    val responsesPlayer1: List<ResponseDto>?,
    val responsesPlayer2: List<ResponseDto>?,
    val trophyImpactsPlayer1: Int?,
    val trophyImpactsPlayer2: Int?,
)
