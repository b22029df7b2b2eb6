/*
 * Converts round info to a parcelable, keeping the response map's keys and converting every
 * response in each value list.
 */
package app.cranberry.mapper

import app.cranberry.data.dto.RoundInfoDto
import app.cranberry.data.parcelable.RoundInfoParcelable

fun RoundInfoDto.toParcelable() = RoundInfoParcelable(
    id,
    responses?.mapValues { it.value.map { response -> response.toParcelable() } },
    scores,
    trophyImpacts
)
