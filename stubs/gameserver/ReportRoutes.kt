/*
 * Stand-in game server (see GameServer.kt): reports of players, games and questions, and pokes
 * sent between players (kept for the feed), checked against the players, games and questions it holds.
 */
package gameserver

import app.cranberry.data.dto.SubscriptionTier
import app.cranberry.main.game_poke.api.dto.PokeMessageDto
import app.cranberry.main.game_poke.api.dto.SetPokeRequestDto
import app.cranberry.main.report.api.dto.SetReportRequestDto
import kotlinx.serialization.Serializable

/** A poke message of seed.json; a [plus] one is offered to PLUS players only. */
@Serializable
class SeedPokeMessage(val id: String, val message: String, val plus: Boolean = false)

class Report(val reporterId: String, val type: String, val id: String, val reason: String)

class Poke(val fromId: String, val toId: String, val messageId: String, val text: String, val at: Long)

/** What players sent about each other: reports, in order, and pokes, latest last. */
class PlayerNotes {
    val reports = mutableListOf<Report>()
    val pokes = mutableListOf<Poke>()
}

fun GameServer.reportRoutes() {
    val notes = state.playerNotes

    route("POST", "v1/report") {
        val request = body<SetReportRequestDto>()
        when (request.type) {
            "PLAYER" -> if (state.account(request.id) === me) refuse(400, "You cannot report yourself")
            "GAME" -> state.games.game(request.id, me)
            "QUESTION" -> state.seed.categories.flatMap { it.questions }.firstOrNull { it.id == request.id }
                ?: refuse(404, "Question not found")
            else -> refuse(400, "Unknown report type")
        }
        if (request.reason.isBlank()) refuse(400, "Choose a reason for the report")
        notes.reports += Report(me.player.id, request.type, request.id, request.reason)
        noContent()
    }

    route("GET", "v1/poke/messages") { ok(pokeMessages(me)) }

    route("POST", "v1/player/{playerId}/poke") {
        val to = state.account(path("playerId"))
        if (to === me) refuse(400, "You cannot poke yourself")
        val request = body<SetPokeRequestDto>()
        val message = pokeMessages(me).firstOrNull { it.id == request.messageId } ?: refuse(404, "Message not found")
        if (!message.available) refuse(403, "This message comes with PLUS")
        notes.pokes += Poke(me.player.id, to.player.id, message.id, message.message, System.currentTimeMillis())
        noContent()
    }
}

private fun Call.pokeMessages(account: Account): List<PokeMessageDto> {
    val plus = account.player.subscriptionTiers.orEmpty().contains(SubscriptionTier.PLUS)
    return state.seed.pokeMessages.map { PokeMessageDto(it.id, it.message, plus || !it.plus) }
}
