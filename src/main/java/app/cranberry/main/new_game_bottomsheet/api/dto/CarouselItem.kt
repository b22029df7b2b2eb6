package app.cranberry.main.new_game_bottomsheet.api.dto

import app.cranberry.data.dto.PlayerDto
import kotlinx.serialization.Serializable

/** A suggested opponent in the new-game carousel, with a line on why (e.g. games played together). */
@Serializable
data class CarouselItem(
    val player: PlayerDto,
    val subtitle: String? = null,
)
