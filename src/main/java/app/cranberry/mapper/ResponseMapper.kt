/*
 * Converts a response DTO to a parcelable, converting each awarded medal; a null medal list stays
 * null.
 */
package app.cranberry.mapper

import app.cranberry.data.dto.ResponseDto
import app.cranberry.data.parcelable.ResponseParcelable

fun ResponseDto.toParcelable() = ResponseParcelable(
    id,
    response,
    respondedIn,
    respondedCorrectly,
    trophiesAwarded,
    feedbackGiven,
    medalsAwarded?.map { it.toParcelable() }
)
