package app.cranberry.main.new_game_bottomsheet.api.dto.requests

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class SetNewGameRequestDto(
    val playerIds: List<String>? = null,
    val matchmaking: Boolean? = null,
)
