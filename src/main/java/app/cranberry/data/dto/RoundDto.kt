/*
 * Holds one round's data for kotlinx.serialization: roundBytes, nonce, timings, trophies and
 * impacts keyed by string.
 */
package app.cranberry.data.dto

import kotlinx.serialization.Serializable

/**
 * Only roundData has a default, so it alone may be missing when decoding; any other absent
 * property fails.
 */
@Serializable
data class RoundDto(
    val game: GameInfoDto,
    val roundBytes: String,
    val roundData: RoundData? = null,
    val nonce: Int,
    val startAt: Int,
    val timings: TimingsDto,
    val trophies: Int,
    val impacts: Map<String, ImpactDto>
)
