/*
 * Stand-in game server (see GameServer.kt): the Social tab, game invites and leaderboards, made
 * from the server's state. The Social tab lists the players one has games with (latest first),
 * each with a button to their game in progress or to a new one; the invites are the games others
 * made that wait for the player's answer, answered as the game's own invite is (see Games.kt);
 * a leaderboard ranks the players (all, or those of one location) by a statistic of their results.
 */
package gameserver

import app.cranberry.data.dto.AvatarDto
import app.cranberry.data.dto.ButtonDto
import app.cranberry.data.dto.InviteDto
import app.cranberry.data.dto.PlayerDto
import app.cranberry.main.game_invites.api.dto.GameInvitesDto
import app.cranberry.main.leaderboard.api.dto.LeaderboardDto
import app.cranberry.main.leaderboard.api.dto.Placement
import app.cranberry.main.social.api.dto.Component
import app.cranberry.main.social.api.dto.Component.ChatList.ChatListItem
import app.cranberry.main.social.api.dto.Component.ChatList.ChatListSortOption
import app.cranberry.main.social.api.dto.SocialDto

fun GameServer.socialRoutes() {
    val games = state.games

    route("GET", "v1/social") {
        val meId = me.player.id
        val mine = games.gamesOf(meId).map { games.game(it.id, me) }
        val items = mine.map { it.other(meId) }.distinct().map { id ->
            val together = mine.filter { it.other(meId) == id }
            val open = together.firstOrNull { it.end == null }
            val player = withProfileLink(games.publicPlayer(id))
            ChatListItem(
                title = player.name,
                subtitle = if (open != null) games.view(open, meId).nextAction?.name else "${together.size} ${if (together.size == 1) "game" else "games"} together",
                avatar = player.avatar!!,
                button = if (open != null) ButtonDto("Open", ButtonDto.Icon.PLAY, ButtonDto.Style.SECONDARY, null, null, "quizclub://game/${open.id}")
                else ButtonDto("Play", ButtonDto.Icon.PLAY, ButtonDto.Style.PRIMARY, null, null, "quizclub://new-game?player=$id"),
            )
        }
        val chats = Component.ChatList("played", "Played with", listOf(ChatListSortOption.RECENTLY_PLAYED), items)
        ok(SocialDto("Social", if (items.isEmpty()) emptyList() else listOf(chats)))
    }

    route("GET", "v1/invites") {
        val meId = me.player.id
        // Reading each game through game() ends the turns that have run out.
        val invites = games.gamesOf(meId).map { games.game(it.id, me) }.filter { it.end == null && !it.accepted && it.creatorId != meId }
        ok(GameInvitesDto(invites.map { game ->
            val creator = withProfileLink(games.publicPlayer(game.creatorId))
            InviteDto(game.id, creator.avatar!!, creator.name, "challenges you to a game", "quizclub://game/${game.id}")
        }))
    }

    route("POST", "v1/invites/{inviteId}/accept") {
        games.accept(games.game(path("inviteId"), me), me)
        noContent()
    }

    route("POST", "v1/invites/{inviteId}/decline") {
        games.decline(games.game(path("inviteId"), me), me)
        noContent()
    }

    // Players ranked by the statistic, best first; equal values share a rank.
    route("GET", "v1/leaderboard/{statistic}") {
        val statistic = path("statistic")
        val name = STATISTICS[statistic] ?: refuse(404, "There is no leaderboard for $statistic")
        val location = query("location") ?: GLOBAL
        val place = if (location == GLOBAL) "Global"
        else state.seed.locationGroups.flatMap { it.locations }.firstOrNull { it.id == location }?.name ?: refuse(404, "Unknown location")
        val ranked = state.accounts.values
            .filter { location == GLOBAL || it.player.location == location }
            .map { it.player.id to (it.stats[statistic] ?: 0) }
            .sortedWith(compareByDescending<Pair<String, Int>> { it.second }.thenBy { games.publicPlayer(it.first).name })
        ok(LeaderboardDto(name, place, ranked.map { (id, value) ->
            Placement(withProfileLink(games.publicPlayer(id)), ranked.indexOfFirst { it.second == value } + 1, value)
        }))
    }
}

/** [player] with an avatar (their initials when they have no picture) that opens their profile. */
private fun withProfileLink(player: PlayerDto): PlayerDto {
    val initials = player.name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1) }
    return player.copy(avatar = (player.avatar ?: AvatarDto(altText = initials)).copy(actionUrl = "quizclub://player/${player.id}"))
}

private const val GLOBAL = "GLOBAL"
private val STATISTICS = mapOf("trophies" to "Trophies", "wins" to "Wins", "games" to "Games played")
