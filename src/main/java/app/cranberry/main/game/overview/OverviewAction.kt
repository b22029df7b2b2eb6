/*
 * Enumerates the actions a game overview can raise, as a sealed interface so a `when` over them
 * can be checked for exhaustiveness. Variants that carry data are data classes with value
 * equality, and payload-free ones are data objects. Each one overrides toString to drop the
 * Overview prefix, so logged actions read as short names like InviteAccept(...) or Back.
 */
package app.cranberry.main.game.overview

import app.cranberry.data.dto.AvatarDto
import app.cranberry.data.dto.GameSetDto
import app.cranberry.data.dto.PlayerDto
import app.cranberry.navigation.core.NavigationDestination

internal sealed interface OverviewAction {

    /**
     * Accept and decline carry only the invite id, but they are separate classes, so two actions
     * with the same id still compare unequal.
     */
    data class OverviewInviteAccept(
        val inviteId: String,
    ) : OverviewAction {
        override fun toString() =
            "InviteAccept(inviteId=$inviteId)"
    }

    data class OverviewInviteDecline(
        val inviteId: String,
    ) : OverviewAction {
        override fun toString() =
            "InviteDecline(inviteId=$inviteId)"
    }

    /**
     * Data-class equality includes the flag, so Reload(silent=true) and Reload(silent=false) are
     * unequal values.
     */
    data class OverviewReload(
        val silent: Boolean,
    ) : OverviewAction {
        override fun toString() =
            "Reload(silent=$silent)"
    }

    data class OverviewOpenDeepLink(
        val url: String,
    ) : OverviewAction {
        override fun toString() =
            "OpenDeepLink(url=$url)"
    }

    /**
     * avatar and playerName are nullable, so only the game and player ids are required; the string
     * template prints null for a missing one.
     */
    data class OverviewOpenPoke(
        val gameId: String,
        val playerId: String,
        val avatar: AvatarDto?,
        val playerName: String?,
    ) : OverviewAction {
        override fun toString() =
            "OpenPoke(gameId=$gameId, playerId=$playerId, avatar=$avatar, playerName=$playerName)"
    }

    /**
     * toString renders the whole gameSets list, so the logged text grows with the number of sets.
     */
    data class OverviewOpenCategory(
        val gameId: String,
        val roundIndex: Int,
        val player: PlayerDto,
        val opponent: PlayerDto,
        val gameSets: List<GameSetDto>,
    ) : OverviewAction {
        override fun toString() =
            "OpenCategory(gameId=$gameId, roundIndex=$roundIndex, player=$player, opponent=$opponent, gameSets=$gameSets)"
    }

    /**
     * Unlike OpenCategory, this passes the category as two plain strings, a name and a color,
     * instead of the game sets.
     */
    data class OverviewOpenRound(
        val gameId: String,
        val roundIndex: Int,
        val player: PlayerDto,
        val opponent: PlayerDto,
        val categoryName: String,
        val categoryColor: String,
    ) : OverviewAction {
        override fun toString() =
            "OpenRound(gameId=$gameId, roundIndex=$roundIndex, player=$player, opponent=$opponent, categoryName=$categoryName, categoryColor=$categoryColor)"
    }

    data class OverviewHideRound(
        val roundIndex: Int,
    ) : OverviewAction {
        override fun toString() =
            "HideRound(roundIndex=$roundIndex)"
    }

    data class OverviewNewGame(
        val playerIds: List<String>,
    ) : OverviewAction {
        override fun toString() =
            "NewGame(playerIds=$playerIds)"
    }

    /**
     * Each payload-free action has a single instance, and toString is overridden to print the bare
     * name instead of the generated one.
     */
    data object OverviewBack : OverviewAction {
        override fun toString() =
            "Back"
    }

    data object OverviewOpenCancelGame : OverviewAction {
        override fun toString() =
            "OpenCancelGame"
    }

    data object OverviewOpenReportGame : OverviewAction {
        override fun toString() =
            "OpenReportGame"
    }

    data object OverviewPullToRefresh : OverviewAction {
        override fun toString() =
            "PullToRefresh"
    }

    /**
     * The logged text depends on the destination's own toString.
     */
    data class OverviewNavigate(
        val destination: NavigationDestination,
    ) : OverviewAction {
        override fun toString() =
            "Navigate(destination=$destination)"
    }
}
