/*
 * Holds three Int durations in milliseconds, encoded and decoded with kotlinx.serialization.
 */
package app.cranberry.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class TimingsDto(val startDelayMs: Int, val gapMs: Int, val questionMs: Int)
