/*
 * Stand-in game server (see GameServer.kt): the Home feed, made from the player's state (see
 * Games.kt): filters, the seed's info cards (less those the player dismissed; the one asking for
 * notifications only while the player has no push token), the invites waiting for the player's
 * answer, the player's games by status (the player's turn, the opponent's turn, finished) and
 * players to challenge. A dismissed card stays gone; answering an invite accepts or declines its
 * game as the game's own invite does.
 */
package gameserver

import app.cranberry.data.dto.AvatarDto
import app.cranberry.data.dto.ButtonDto
import app.cranberry.data.dto.GameDto
import app.cranberry.data.dto.GameStatus
import app.cranberry.data.dto.InviteDto
import app.cranberry.data.dto.PlayerDto
import app.cranberry.main.home.api.dto.Component
import app.cranberry.main.home.api.dto.Component.GameList.GameListItem
import app.cranberry.main.home.api.dto.Component.PlayerList.PlayerListItem
import app.cranberry.main.home.api.dto.FeedDto
import kotlinx.serialization.Serializable

/** An info card of the feed, as the seed gives it. */
@Serializable
class SeedInfoCard(
    val id: String,
    val title: String,
    val subtitle: String,
    val emoji: String? = null,
    val color: String? = null,
    val actionUrl: String,
    val dismissible: Boolean = true,
)

fun GameServer.homeRoutes() {
    val games = state.games

    /** The cards each player has dismissed, by player id. */
    val dismissed = mutableMapOf<String, MutableSet<String>>()

    route("GET", "v1/feed") { ok(feedOf(me, dismissed[me.player.id].orEmpty())) }

    route("POST", "v1/feed/cards/{itemId}/dismiss") {
        val card = state.seed.infoCards.firstOrNull { it.id == path("itemId") && it.dismissible } ?: refuse(404, "Card not found")
        dismissed.getOrPut(me.player.id) { mutableSetOf() } += card.id
        noContent()
    }

    route("POST", "v1/feed/invites/{inviteId}/accept") {
        games.accept(games.game(path("inviteId"), me), me)
        noContent()
    }

    route("POST", "v1/feed/invites/{inviteId}/decline") {
        games.decline(games.game(path("inviteId"), me), me)
        noContent()
    }
}

private fun GameServer.feedOf(me: Account, dismissed: Set<String>): FeedDto {
    val games = state.games
    val meId = me.player.id
    // Reading each game through game() ends the turns that have run out.
    val mine = games.gamesOf(meId).map { games.game(it.id, me) }
    val invites = mine.filter { it.end == null && !it.accepted && it.creatorId != meId }
    val views = (mine - invites.toSet()).map { games.view(it, meId) }
    val sections = listOf(
        GAME_LISTS[0] to views.filter { it.status == GameStatus.PLAY },
        GAME_LISTS[1] to views.filter { it.status == GameStatus.IN_PROGRESS || it.status == GameStatus.PENDING },
        GAME_LISTS[2] to views.filter { it.status !in ACTIVE }.take(FINISHED_SHOWN),
    )
    val cards = state.seed.infoCards.filter { card ->
        card.id !in dismissed && (card.actionUrl != NOTIFICATIONS_LINK || me.notificationTokens.isEmpty())
    }
    val played = mine.map { it.other(meId) }
    val players = (played + state.accounts.keys).distinct().filter { it != meId }.take(PLAYERS_SHOWN)

    val components = buildList {
        add(Component.Filters(buildList {
            add(Component.Filters.Filter("all", "All", "Search your games", enabled = true, targetId = null))
            if (invites.isNotEmpty()) add(Component.Filters.Filter(INVITES, INVITES_TITLE, "Search challenges", enabled = true, targetId = INVITES))
            sections.forEach { (list, items) ->
                add(Component.Filters.Filter(list.first, list.second, "Search games", enabled = items.isNotEmpty(), targetId = list.first))
            }
        }))
        cards.forEach { add(Component.InfoCard(it.id, it.dismissible, it.actionUrl, it.title, it.subtitle, it.color, it.emoji)) }
        if (invites.isNotEmpty()) add(Component.InviteList(INVITES, INVITES_TITLE, "See all", "quizclub://invites", invites.map { game ->
            val creator = linked(games.publicPlayer(game.creatorId))
            InviteDto(game.id, creator.avatar!!, creator.name, "challenges you to a game", "quizclub://game/${game.id}")
        }))
        sections.filter { it.second.isNotEmpty() }.forEach { (list, items) ->
            add(Component.GameList(list.first, list.second, items.map { gameItem(it, meId) }))
        }
        if (players.isNotEmpty()) add(Component.PlayerList("players", "Players", null, players.map { id ->
            val player = linked(games.publicPlayer(id))
            val together = played.count { it == id }
            PlayerListItem(
                title = player.name,
                subtitle = if (together == 0) "@${player.username}" else "$together ${if (together == 1) "game" else "games"} together",
                avatar = player.avatar!!,
                button = ButtonDto("Play", ButtonDto.Icon.PLAY, ButtonDto.Style.SECONDARY, null, null, "quizclub://new-game?player=$id"),
            )
        }))
    }
    return FeedDto(
        title = "Hi ${me.player.name.substringBefore(' ')}",
        components = components,
        floatingButton = ButtonDto("New game", ButtonDto.Icon.PLUS, ButtonDto.Style.PRIMARY, null, null, "quizclub://new-game"),
    )
}

/** A game of the feed's lists, the player first; its avatars open the players' profiles. */
private fun gameItem(game: GameDto, meId: String) = GameListItem(
    id = game.id,
    title = game.players.first { it.id != meId }.name,
    subtitle = game.nextAction?.name,
    players = game.players.sortedBy { it.id != meId }.map { linked(it) },
    expiresAt = game.expiresAt,
    isPlayable = game.isPlayable,
    isPokable = game.status == GameStatus.IN_PROGRESS,
    actionUrl = "quizclub://game/${game.id}",
    score = game.score,
)

/** [player] with an avatar (their initials when they have no picture) that links to their profile. */
private fun linked(player: PlayerDto): PlayerDto {
    val initials = player.name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1) }
    return player.copy(avatar = (player.avatar ?: AvatarDto(altText = initials)).copy(actionUrl = "quizclub://player/${player.id}"))
}

private const val NOTIFICATIONS_LINK = "quizclub://notifications"
private const val INVITES = "invites"
private const val INVITES_TITLE = "Challenges"
private val GAME_LISTS = listOf("your-turn" to "Your turn", "their-turn" to "Their turn", "finished" to "Finished")
private val ACTIVE = setOf(GameStatus.PLAY, GameStatus.IN_PROGRESS, GameStatus.PENDING)
private const val FINISHED_SHOWN = 5
private const val PLAYERS_SHOWN = 10
