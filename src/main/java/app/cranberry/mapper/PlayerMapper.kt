/*
 * Converts a player DTO to a parcelable; a null avatar stays null.
 */
package app.cranberry.mapper

import app.cranberry.data.dto.PlayerDto
import app.cranberry.data.parcelable.PlayerParcelable

fun PlayerDto.toParcelable() = PlayerParcelable(id, username, name, avatar?.toParcelable())
