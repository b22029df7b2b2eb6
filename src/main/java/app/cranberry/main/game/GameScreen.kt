/*
 * Views the game feature can show: the overview with its mode and two flags, a single round, or a
 * category view for a round.
 */
package app.cranberry.main.game

import app.cranberry.data.dto.GameSetDto
import app.cranberry.data.dto.PlayerDto
import app.cranberry.data.dto.RoundDto
import app.cranberry.navigation.core.destinations.GameNavigationDestination

internal sealed interface GameScreen {

    /**
     * Both flags default to false, so Overview(mode) sets neither.
     */
    data class Overview(
        val mode: GameNavigationDestination.Mode,
        val reload: Boolean = false,
        val openSummary: Boolean = false
    ) : GameScreen

    data class Round(
        val gameId: String,
        val roundIndex: Int,
        val roundDto: RoundDto?,
        val player: PlayerDto,
        val opponent: PlayerDto,
        val categoryName: String,
        val categoryColor: String
    ) : GameScreen

    /**
     * Unlike CategoryParams, gameSets cannot be null here.
     */
    data class Category(
        val gameId: String,
        val roundIndex: Int,
        val player: PlayerDto,
        val opponent: PlayerDto,
        val gameSets: List<GameSetDto>
    ) : GameScreen
}
