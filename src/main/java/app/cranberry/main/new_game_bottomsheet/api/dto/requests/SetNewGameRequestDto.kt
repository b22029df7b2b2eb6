/*
 * Request body for starting a new game, holding optional player ids and a matchmaking flag.
 */
package app.cranberry.main.new_game_bottomsheet.api.dto.requests

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SetNewGameRequestDto(
    val playerIds: List<String>? = null,
    val matchmaking: Boolean? = null,
)
