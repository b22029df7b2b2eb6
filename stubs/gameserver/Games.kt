/*
 * Stand-in game server (see GameServer.kt): games between two players, played from the seed's
 * categories and questions. The first player challenges the second, who accepts the invite (or is
 * set to accept challenges at once); the rounds take turns: the round's chooser picks one of the
 * categories offered and answers its questions, then the other player answers the same questions
 * and chooses the next round's category. Each right answer scores a point and trophies, a wrong or
 * missing one costs trophies; after the last round both players' results (games, wins, trophies)
 * go into their statistics. Each player sees the game as GameDto: the opponent's answers to a round
 * show once the player has answered it too.
 */
package gameserver

import app.cranberry.data.dto.AnswerDto
import app.cranberry.data.dto.AutoAcceptChallengesFrom
import app.cranberry.data.dto.GameDto
import app.cranberry.data.dto.GameInfoDto
import app.cranberry.data.dto.GameSetDto
import app.cranberry.data.dto.GameStatus
import app.cranberry.data.dto.ImpactDto
import app.cranberry.data.dto.ImpactValue
import app.cranberry.data.dto.NextAction
import app.cranberry.data.dto.PlayerDto
import app.cranberry.data.dto.PromptDto
import app.cranberry.data.dto.QuestionDto
import app.cranberry.data.dto.ResponseDto
import app.cranberry.data.dto.RoundData
import app.cranberry.data.dto.RoundDto
import app.cranberry.data.dto.RoundInfoDto
import app.cranberry.data.dto.SelectableResponseDto
import app.cranberry.data.dto.TimingsDto
import kotlinx.serialization.Serializable
import java.time.Instant
import java.time.ZoneOffset
import java.util.Base64
import java.util.UUID
import kotlin.random.Random

/** A question of the seed: its prompt, its answers and the index of the right one. */
@Serializable
class SeedQuestion(val id: String, val prompt: String, val responses: List<String>, val correct: Int)

@Serializable
class SeedCategory(val id: String, val name: String, val color: String? = null, val questions: List<SeedQuestion> = emptyList())

/** A player's answer: [response] null when the time ran out. */
class Answer(val questionId: String, val response: Int?, val respondedIn: Int, val correct: Boolean, val trophies: Int)

class GameRound(val index: Int, val selectorId: String, val offered: List<SeedCategory>) {
    var category: SeedCategory? = null
    var questions: List<SeedQuestion> = emptyList()

    /** Each player's answers, in question order. */
    val answers = mutableMapOf<String, MutableList<Answer>>()

    /** Likes (true) and dislikes by player, then question id. */
    val feedback = mutableMapOf<String, MutableMap<String, Boolean>>()

    fun answersOf(playerId: String): List<Answer> = answers[playerId].orEmpty()

    fun done(playerId: String) = category != null && answersOf(playerId).size == questions.size
}

enum class GameEnd { FINISHED, CANCELLED, EXPIRED }

class Game(val id: String, val playerIds: List<String>, var accepted: Boolean) {
    var end: GameEnd? = null
    var lastMoveAt: Long = System.currentTimeMillis()
    val rounds = mutableListOf<GameRound>()

    /** The player who made the game; the other one is the one invited. */
    val creatorId: String get() = playerIds[0]

    fun other(playerId: String) = playerIds.first { it != playerId }

    /** Whose move it is: the last round's chooser until they have answered it, then the other player. */
    val turn: String?
        get() = if (end != null) null else rounds.last().let { if (!it.done(it.selectorId)) it.selectorId else other(it.selectorId) }

    /** The turn runs out a day after the last move. */
    val expiresAt: Long get() = lastMoveAt + Games.TURN_MILLIS

    /** Whether [viewerId] may see [playerId]'s answers to [round]. */
    fun answersVisible(round: GameRound, playerId: String, viewerId: String) =
        playerId == viewerId || end != null || round.done(viewerId)

    /** Right answers of [playerId] that [viewerId] may see. */
    fun score(playerId: String, viewerId: String) =
        rounds.filter { answersVisible(it, playerId, viewerId) }.sumOf { round -> round.answersOf(playerId).count { it.correct } }

    fun trophies(playerId: String) = rounds.sumOf { round -> round.answersOf(playerId).sumOf { it.trophies } }
}

class Games(private val state: ServerState) {

    val all = LinkedHashMap<String, Game>()

    /** How a round is timed; a test may shorten it. */
    var timings = TimingsDto(startDelayMs = 1500, gapMs = 2500, questionMs = 15000)
    var random: Random = Random.Default

    /** The games [playerId] plays in, newest first (for lists of games). */
    fun gamesOf(playerId: String): List<Game> = all.values.filter { playerId in it.playerIds }.reversed()

    /** A new game of [creator] against [opponentId]; accepted at once if the opponent's privacy says so. */
    fun create(creator: Account, opponentId: String): Game {
        if (opponentId == creator.player.id) refuse(400, "You cannot play against yourself")
        val opponent = state.account(opponentId)
        val accepted = when (opponent.player.privacyPrefs?.autoAcceptChallengesFrom) {
            AutoAcceptChallengesFrom.EVERYONE -> true
            AutoAcceptChallengesFrom.PAST_OPPONENTS -> gamesOf(opponentId).any { creator.player.id in it.playerIds && it.accepted }
            else -> false
        }
        val game = Game(UUID.randomUUID().toString(), listOf(creator.player.id, opponentId), accepted)
        game.rounds += newRound(game, 0, creator.player.id)
        all[game.id] = game
        return game
    }

    /** A random opponent among the other players. */
    fun randomOpponent(me: Account): String =
        state.accounts.keys.filter { it != me.player.id }.randomOrNull(random) ?: refuse(404, "No opponent is free")

    /** [me]'s game [gameId]; a turn that has run out ends it. */
    fun game(gameId: String, me: Account): Game {
        val game = all[gameId]?.takeIf { me.player.id in it.playerIds } ?: refuse(404, "Game not found")
        if (game.end == null && System.currentTimeMillis() > game.expiresAt) game.end = GameEnd.EXPIRED
        return game
    }

    fun accept(game: Game, me: Account) {
        invited(game, me)
        game.accepted = true
        game.lastMoveAt = System.currentTimeMillis()
    }

    /** A declined invite removes the game. */
    fun decline(game: Game, me: Account) {
        invited(game, me)
        all.remove(game.id)
    }

    private fun invited(game: Game, me: Account) {
        if (game.end != null) refuse(409, "The game is over")
        if (me.player.id == game.creatorId || game.accepted) refuse(409, "There is no invite to answer")
    }

    /** Ends the game for both players, with no result. */
    fun cancel(game: Game) {
        if (game.end != null) refuse(409, "The game is over")
        game.end = GameEnd.CANCELLED
    }

    fun setCategory(game: Game, me: Account, roundIndex: Int, categoryId: String) {
        val round = playableRound(game, me, roundIndex)
        if (round.selectorId != me.player.id) refuse(409, "Your opponent chooses this category")
        if (round.category != null) refuse(409, "The category is already chosen")
        val category = round.offered.firstOrNull { it.id == categoryId } ?: refuse(400, "This category is not offered")
        round.category = category
        round.questions = category.questions.shuffled(random).take(QUESTIONS_PER_ROUND)
        game.lastMoveAt = System.currentTimeMillis()
    }

    /** Scores [answer] against the round's next question; after the round's last answers, the game goes on. */
    fun answer(game: Game, me: Account, roundIndex: Int, answer: AnswerDto) {
        val round = playableRound(game, me, roundIndex)
        if (round.category == null) refuse(409, "Choose the category first")
        val mine = round.answers.getOrPut(me.player.id) { mutableListOf() }
        val question = round.questions[mine.size]
        if (answer.id != question.id) refuse(409, "Answer the questions in turn")
        val correct = answer.response == question.correct && answer.respondedIn <= timings.questionMs
        val trophies = when {
            correct && mine.lastOrNull()?.correct == true -> TROPHIES_RIGHT + TROPHIES_STREAK
            correct -> TROPHIES_RIGHT
            else -> TROPHIES_WRONG
        }
        mine += Answer(question.id, answer.response, answer.respondedIn, correct, trophies)
        game.lastMoveAt = System.currentTimeMillis()
        if (game.playerIds.all { round.done(it) }) {
            if (round.index + 1 < TOTAL_ROUNDS) game.rounds += newRound(game, round.index + 1, game.other(round.selectorId))
            else finish(game)
        }
    }

    fun feedback(game: Game, me: Account, roundIndex: Int, questionId: String, liked: Boolean) {
        val round = game.rounds.getOrNull(roundIndex) ?: refuse(404, "Round not found")
        if (round.questions.none { it.id == questionId }) refuse(400, "The question is not in this round")
        round.feedback.getOrPut(me.player.id) { mutableMapOf() }[questionId] = liked
    }

    /** The round [me] may play now: theirs to move, in the last round, the invite accepted (or made). */
    private fun playableRound(game: Game, me: Account, roundIndex: Int): GameRound {
        if (game.end != null) refuse(409, "The game is over")
        if (!game.accepted && me.player.id != game.creatorId) refuse(409, "Accept the invite first")
        if (game.turn != me.player.id) refuse(409, "It is not your turn")
        return game.rounds.getOrNull(roundIndex)?.takeIf { it === game.rounds.last() } ?: refuse(409, "This round is not being played")
    }

    /** Offers categories this game has not played yet. */
    private fun newRound(game: Game, index: Int, selectorId: String): GameRound {
        val used = game.rounds.mapNotNull { it.category?.id }
        return GameRound(index, selectorId, state.seed.categories.filter { it.id !in used }.shuffled(random).take(CATEGORIES_OFFERED))
    }

    /** Both players' results: a game each, the winner's win and bonus, and the trophies of their answers. */
    private fun finish(game: Game) {
        game.end = GameEnd.FINISHED
        val (first, second) = game.playerIds.map { game.score(it, it) }
        val winner = when {
            first > second -> game.playerIds[0]
            second > first -> game.playerIds[1]
            else -> null
        }
        game.playerIds.forEach { playerId ->
            val stats = state.account(playerId).stats
            stats.merge("games", 1, Int::plus)
            if (playerId == winner) stats.merge("wins", 1, Int::plus)
            val won = game.trophies(playerId) + if (playerId == winner) TROPHIES_WIN else 0
            stats["trophies"] = maxOf(0, (stats["trophies"] ?: 0) + won)
            // A category's statistic (its id) counts the right answers given in it.
            game.rounds.forEach { round ->
                round.category?.let { stats.merge(it.id, round.answersOf(playerId).count { answer -> answer.correct }, Int::plus) }
            }
        }
    }

    /** [game] as [viewerId] sees it. */
    fun view(game: Game, viewerId: String): GameDto {
        val status = status(game, viewerId)
        val opponent = state.account(game.other(viewerId)).player
        return GameDto(
            id = game.id,
            status = status,
            players = game.playerIds.map { publicPlayer(it) },
            score = game.playerIds.associateWith { game.score(it, viewerId) },
            rounds = game.rounds.map { roundInfo(game, it, viewerId) },
            nextAction = NextAction(nextStep(game, status, viewerId, opponent), "quizclub://game/${game.id}"),
            totalRounds = TOTAL_ROUNDS,
            isAccepted = game.accepted,
            isPlayable = status == GameStatus.PLAY,
            expiresAt = if (game.end == null) Instant.ofEpochMilli(game.expiresAt).atOffset(ZoneOffset.UTC).toString() else null,
        )
    }

    fun status(game: Game, viewerId: String): GameStatus = when (game.end) {
        GameEnd.FINISHED -> GameStatus.FINISHED
        GameEnd.CANCELLED -> GameStatus.ABANDONED
        GameEnd.EXPIRED -> GameStatus.EXPIRED
        null -> when {
            game.turn == viewerId && (game.accepted || viewerId == game.creatorId) -> GameStatus.PLAY
            !game.accepted -> GameStatus.PENDING
            else -> GameStatus.IN_PROGRESS
        }
    }

    private fun nextStep(game: Game, status: GameStatus, viewerId: String, opponent: PlayerDto) = when (status) {
        GameStatus.PLAY -> "Your turn"
        GameStatus.PENDING -> if (viewerId == game.creatorId) "Waiting for ${opponent.name}" else "${opponent.name} challenges you"
        GameStatus.IN_PROGRESS -> "${opponent.name}'s turn"
        GameStatus.FINISHED -> game.score(viewerId, viewerId).compareTo(game.score(opponent.id, viewerId)).let {
            if (it > 0) "You won" else if (it < 0) "${opponent.name} won" else "A draw"
        }
        GameStatus.ABANDONED -> "Cancelled"
        GameStatus.EXPIRED -> "Expired"
    }

    private fun roundInfo(game: Game, round: GameRound, viewerId: String): RoundInfoDto {
        val visible = game.playerIds.filter { game.answersVisible(round, it, viewerId) }
        return RoundInfoDto(
            id = round.index,
            setSelectorId = round.selectorId,
            availableSets = round.offered.map { it.dto() },
            selectedSet = round.category?.dto(),
            questions = round.questions.takeIf { round.done(viewerId) || game.end != null }?.map { it.dto(round) },
            responses = visible.associateWith { responses(round, it) },
            scores = visible.associateWith { player -> round.answersOf(player).count { it.correct } },
            trophyImpacts = visible.associateWith { player -> round.answersOf(player).sumOf { it.trophies } },
        )
    }

    /**
     * The round for [me] to play, its data Base64-encoded JSON as the app reads it: the questions,
     * [me]'s answers so far and the opponent's once they have played it.
     */
    fun roundDto(game: Game, me: Account, roundIndex: Int): RoundDto {
        val round = game.rounds.getOrNull(roundIndex) ?: refuse(404, "Round not found")
        val category = round.category ?: refuse(409, "Choose the category first")
        val meId = me.player.id
        if (!round.done(meId)) playableRound(game, me, roundIndex)
        val shown = game.playerIds.filter { it == meId || round.done(it) }
        val data = RoundData(
            id = round.index,
            setSelectorId = round.selectorId,
            availableSets = round.offered.map { it.dto() },
            selectedSet = category.dto(),
            questions = round.questions.map { it.dto(round) },
            allImages = emptyList(),
            responses = shown.associateWith { responses(round, it) },
            scores = shown.associateWith { player -> round.answersOf(player).count { it.correct } },
            trophyImpacts = shown.associateWith { player -> round.answersOf(player).sumOf { it.trophies } },
        )
        return RoundDto(
            game = GameInfoDto(game.id, game.playerIds.map { publicPlayer(it) }),
            roundBytes = Base64.getEncoder().encodeToString(json.encodeToString(RoundData.serializer(), data).toByteArray()),
            nonce = random.nextInt(),
            startAt = round.answersOf(meId).size,
            timings = timings,
            trophies = (me.stats["trophies"] ?: 0) + game.trophies(meId),
            impacts = round.questions.associate {
                it.id to ImpactDto(ImpactValue(TROPHIES_RIGHT), ImpactValue(TROPHIES_WRONG), ImpactValue(TROPHIES_STREAK))
            },
        )
    }

    private fun responses(round: GameRound, playerId: String) = round.answersOf(playerId).map {
        ResponseDto(
            id = it.questionId,
            response = it.response,
            respondedIn = it.respondedIn.toLong(),
            respondedCorrectly = it.correct,
            trophiesAwarded = it.trophies,
            feedbackGiven = round.feedback[playerId]?.containsKey(it.questionId) == true,
        )
    }

    /** A player as others see them: without the email. */
    fun publicPlayer(playerId: String): PlayerDto = state.account(playerId).player.copy(email = null)

    private fun SeedCategory.dto() = GameSetDto(id, name, color, image = null, thumbnail = null)

    private fun SeedQuestion.dto(round: GameRound) = QuestionDto(
        id = id,
        setId = round.category!!.id,
        prompt = PromptDto(prompt),
        responses = responses.map { SelectableResponseDto(it) },
        correctResponses = listOf(correct),
    )

    companion object {
        const val TOTAL_ROUNDS = 4
        const val QUESTIONS_PER_ROUND = 3
        const val CATEGORIES_OFFERED = 3
        const val TROPHIES_RIGHT = 3
        const val TROPHIES_WRONG = -1
        const val TROPHIES_STREAK = 1
        const val TROPHIES_WIN = 10
        const val TURN_MILLIS = 24 * 60 * 60 * 1000L
    }
}
