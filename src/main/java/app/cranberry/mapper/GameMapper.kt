/*
 * Converts a game DTO to a parcelable, converting each player and each round in list order.
 */
package app.cranberry.mapper

import app.cranberry.data.dto.GameDto
import app.cranberry.data.parcelable.GameParcelable

fun GameDto.toParcelable() = GameParcelable(
    id,
    status,
    players.map { it.toParcelable() },
    score,
    rounds.map { it.toParcelable() },
    totalRounds
)
