/*
 * Serializable request body with optional player ids and a matchmaking flag, both defaulting to
 * null.
 */
package app.cranberry.main.game_summary.api.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class SetNewGameRequestDto(
    val playerIds: List<String>? = null,
    val matchmaking: Boolean? = null,
)
