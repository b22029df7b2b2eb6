/*
 * Stand-in game server (see GameServer.kt): the new-game sheet (suggestions, player search, a new
 * game against a player or a random opponent) and the game itself (see Games.kt): a game as its
 * player sees it, its invite, its rounds, answers and question feedback, and cancelling it.
 */
package gameserver

import app.cranberry.main.game.api.dto.requests.SetAnswerRequestDto
import app.cranberry.main.game.api.dto.requests.SetCategoryRequestDto
import app.cranberry.main.game.api.dto.requests.SetQuestionFeedbackRequestDto
import app.cranberry.main.game.api.dto.requests.StartGameRequestDto
import app.cranberry.main.new_game_bottomsheet.api.dto.CarouselItem
import app.cranberry.main.new_game_bottomsheet.api.dto.Component
import app.cranberry.main.new_game_bottomsheet.api.dto.FeedNewGameDto
import app.cranberry.main.new_game_bottomsheet.api.dto.requests.SetNewGameRequestDto

/**
 * Each handler runs while GameServer.answer holds the lock on the server state. games.game answers
 * 404 unless the caller plays in that game, and it marks the game EXPIRED once its turn has run
 * out.
 */
fun GameServer.gameRoutes() {
    val games = state.games

    // Suggested opponents: those of the player's games, latest first, then everyone else.
    route("GET", "v1/game/new") {
        // Inside this handler, me now holds the caller's id, not their Account.
        val me = me.player.id
        // There is one entry per game, newest first, so an opponent repeats once for each shared
        // game: [B, C, B] labels B "2 games together".
        val played = games.gamesOf(me).map { it.other(me) }
        // distinct keeps each id's first place, so past opponents come first, ordered by their
        // latest game, then the other accounts; the caller is dropped.
        val suggested = (played + state.accounts.keys).distinct().filter { it != me }.take(SUGGESTIONS)
        ok(FeedNewGameDto(listOf(Component.Carousel("suggested", suggested.map { id ->
            val together = played.count { it == id }
            // There is no label without a shared game, and "game" is singular for exactly one.
            CarouselItem(games.publicPlayer(id), if (together == 0) null else "$together ${if (together == 1) "game" else "games"} together")
        }))))
    }

    route("POST", "v1/game/new") {
        val request = body<SetNewGameRequestDto>()
        // A matchmaking value of false or null falls through to opponentOf, which needs exactly
        // one other player id.
        val opponent = if (request.matchmaking == true) games.randomOpponent(me) else opponentOf(request.playerIds)
        // create refuses a game against oneself and accepts it at once if the opponent's privacy
        // settings allow that.
        ok(games.view(games.create(me, opponent), me.player.id))
    }

    route("GET", "v1/player/search") {
        val query = query("query")?.trim().orEmpty()
        // A query that is only whitespace is empty after trimming.
        if (query.isEmpty()) refuse(400, "Type a name to search")
        // The query matches a case-insensitive substring of the username or name; publicPlayer
        // drops each result's email.
        ok(state.accounts.values
            .filter { it.player.id != me.player.id }
            .filter { it.player.username.contains(query, ignoreCase = true) || it.player.name.contains(query, ignoreCase = true) }
            .map { games.publicPlayer(it.player.id) })
    }

    route("POST", "v2/game") {
        ok(games.view(games.create(me, opponentOf(body<StartGameRequestDto>().players)), me.player.id))
    }

    route("GET", "v2/game/{gameId}") { ok(games.view(games.game(path("gameId"), me), me.player.id)) }

    // cancel answers 409 on a game that has already ended, and the view then shows ABANDONED.
    route("POST", "v2/game/{gameId}/cancel") {
        val game = games.game(path("gameId"), me)
        games.cancel(game)
        ok(games.view(game, me.player.id))
    }

    // Only the invited player may answer, and only before acceptance; anything else gets 409.
    // Declining removes the game.
    route("POST", "v2/game/{gameId}/invite/accept") {
        games.accept(games.game(path("gameId"), me), me)
        noContent()
    }

    route("POST", "v2/game/{gameId}/invite/decline") {
        games.decline(games.game(path("gameId"), me), me)
        noContent()
    }

    // A missing round gets 404 and a round without a category gets 409; an unfinished round must
    // be the caller's turn.
    route("GET", "v2/game/{gameId}/round/{round}") {
        ok(games.roundDto(games.game(path("gameId"), me), me, roundIndex()))
    }

    route("POST", "v2/game/{gameId}/round/{round}/category") {
        val game = games.game(path("gameId"), me)
        // Only the round's chooser may pick, once, from the categories offered.
        games.setCategory(game, me, roundIndex(), body<SetCategoryRequestDto>().category)
        ok(games.roundDto(game, me, roundIndex()))
    }

    route("POST", "v2/game/{gameId}/round/{round}/answer") {
        // Answers must follow question order; once both players finish, the other player chooses
        // the next round, and after round 4 the game ends.
        games.answer(games.game(path("gameId"), me), me, roundIndex(), body<SetAnswerRequestDto>().answer)
        noContent()
    }

    route("POST", "v2/game/{gameId}/round/{round}/feedback") {
        val request = body<SetQuestionFeedbackRequestDto>()
        // Feedback ignores whose turn it is, and a later vote replaces an earlier one.
        games.feedback(games.game(path("gameId"), me), me, roundIndex(), request.questionId, request.isLiked)
        noContent()
    }
}

private const val SUGGESTIONS = 10

/**
 * A round that is not a number gets 404, and Games checks the range.
 */
private fun Call.roundIndex(): Int = path("round").toIntOrNull() ?: refuse(404, "Round not found")

/** The one opponent named, besides the caller. */
private fun Call.opponentOf(playerIds: List<String>?): String =
    playerIds.orEmpty().filter { it != me.player.id }.distinct().singleOrNull() ?: refuse(400, "Choose one opponent")
