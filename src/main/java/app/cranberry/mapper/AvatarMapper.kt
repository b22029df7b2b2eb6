/*
 * Converts an avatar DTO to a parcelable, converting its source only when present.
 */
package app.cranberry.mapper

import app.cranberry.data.dto.AvatarDto
import app.cranberry.data.parcelable.AvatarParcelable

fun AvatarDto.toParcelable() = AvatarParcelable(
    source?.toParcelable(),
    altText,
    altColor,
    actionUrl
)
