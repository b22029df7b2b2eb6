/*
 * Input bundles for the three game views (overview, round and category), matching GameScreen field
 * for field.
 */
package app.cranberry.main.game

import app.cranberry.data.dto.GameSetDto
import app.cranberry.data.dto.PlayerDto
import app.cranberry.data.dto.RoundDto
import app.cranberry.navigation.core.destinations.GameNavigationDestination

internal sealed interface GameParams {

    data class OverviewParams(
        val mode: GameNavigationDestination.Mode,
        val reload: Boolean = false,
        val openSummary: Boolean = false
    ) : GameParams

    data class RoundParams(
        val gameId: String,
        val roundIndex: Int,
        val roundDto: RoundDto?,
        val player: PlayerDto,
        val opponent: PlayerDto,
        val categoryName: String,
        val categoryColor: String
    ) : GameParams

    /**
     * gameSets is nullable here but required by GameScreen.Category, so turning these params into
     * that screen must supply a non-null list.
     */
    data class CategoryParams(
        val gameId: String,
        val roundIndex: Int,
        val player: PlayerDto,
        val opponent: PlayerDto,
        val gameSets: List<GameSetDto>?
    ) : GameParams
}
