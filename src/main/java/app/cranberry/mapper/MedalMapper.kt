/*
 * Converts medals and their tiers to parcelables, with the medal mapper handing each tier to the
 * tier mapper below.
 */
package app.cranberry.mapper

import app.cranberry.data.dto.MedalDto
import app.cranberry.data.dto.MedalTierDto
import app.cranberry.data.parcelable.MedalParcelable
import app.cranberry.data.parcelable.MedalTierParcelable

/**
 * A null tier list stays null rather than becoming an empty list.
 */
fun MedalDto.toParcelable() = MedalParcelable(
    id,
    name,
    tiers?.map { it.toParcelable() }
)

fun MedalTierDto.toParcelable() = MedalTierParcelable(
    id,
    description, threshold, awarded,
    icon?.toParcelable()
)
