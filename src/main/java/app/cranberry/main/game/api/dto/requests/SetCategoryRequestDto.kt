package app.cranberry.main.game.api.dto.requests

import kotlinx.serialization.Serializable

/** The category (a GameSetDto id) chosen for a round. */
@Serializable
data class SetCategoryRequestDto(
    val category: String,
)
