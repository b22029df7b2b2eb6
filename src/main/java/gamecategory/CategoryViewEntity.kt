package gamecategory

import androidx.compose.runtime.MutableState
import app.cranberry.data.dto.GameSetDto
import app.cranberry.data.dto.PlayerDto

/**
 * The categories offered for a round; [selectingState] holds the id of the one being set, if any.
 */
data class CategoryViewEntity(
    val roundIndex: Int,
    val player: PlayerDto,
    val opponent: PlayerDto,
    val categories: List<GameSetDto>,
    val selectingState: MutableState<String?>,
)
