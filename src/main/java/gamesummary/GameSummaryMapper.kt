/*
 * Turns a two-player game record into the view entity for a game summary screen. The public entry
 * point, toSummaryState, reads the current user id from the repository and derives win flags from
 * the scores. It then gathers each player's responses across rounds and sums each player's trophy
 * impacts. Those results go to private formatters, and each formatter returns a map of display
 * strings keyed by player id. The formatters share no state and rely only on the strings provider
 * for localized text. An empty response list gives "0" in every per-player formatter.
 */
package gamesummary

import app.cranberry.core.text.StringsProvider
import app.cranberry.data.parcelable.GameParcelable
import app.cranberry.data.parcelable.ResponseParcelable
import app.cranberry.data.parcelable.RoundInfoParcelable
import app.cranberry.design.R
import app.cranberry.main.game_summary.GameSummaryAction
import gamesummary2.GameSummaryViewEntity
import gamesummary2.GameSummaryWinEntity
import repository.AppRepository
import androidx.compose.runtime.MutableState

open class GameSummaryMapper(
    private val appRepository: AppRepository,
    private val stringsProvider: StringsProvider,
) {

    /**
     * If both ids are equal, the second write overwrites the first and the map holds one entry.
     * The same holds for the other per-player map builders.
     */
    private fun formatCorrectRatios(
        player1Id: String,
        player1Responses: List<ResponseParcelable>,
        player2Id: String,
        player2Responses: List<ResponseParcelable>
    ): Map<String, String> {
        val result = mutableMapOf<String, String>()
        result[player1Id] = formatCorrectRatio(player1Responses)
        result[player2Id] = formatCorrectRatio(player2Responses)
        return result
    }

    private fun formatCorrectRatio(playerResponses: List<ResponseParcelable>): String {
        if (playerResponses.isEmpty()) {
            return "0"
        }
        // A null respondedCorrectly counts as wrong, because only an exact true is counted.
        val correctCount = playerResponses.count { it.respondedCorrectly == true }
        // For 2 correct out of 3, this gives 66.66…, and toInt truncates it to 66. The result is
        // "2/3 (66%)".
        val correctPercent = (correctCount.toDouble() / playerResponses.size) * 100
        return "$correctCount/${playerResponses.size} (${correctPercent.toInt()}%)"
    }

    private fun formatAverageResponseTimes(
        player1Id: String,
        player1Responses: List<ResponseParcelable>,
        player2Id: String,
        player2Responses: List<ResponseParcelable>
    ): Map<String, String> {
        val result = mutableMapOf<String, String>()
        result[player1Id] = formatAverageResponseTime(player1Responses)
        result[player2Id] = formatAverageResponseTime(player2Responses)
        return result
    }

    private fun formatAverageResponseTime(playerResponses: List<ResponseParcelable>): String {
        if (playerResponses.isEmpty()) {
            return "0"
        }
        // Summing as Long keeps a large total from overflowing Int.
        val totalResponseTime = playerResponses.sumOf { it.respondedIn.toLong() }
        // For respondedIn values 1500 and 2500, this is 4000 / 2000.0 = "2.00". String.format uses
        // the default locale, so the decimal separator can differ.
        val averageResponseTimeString = String.format(
            "%.2f",
            totalResponseTime / (playerResponses.size * 1000.0)
        )
        return "${averageResponseTimeString}${stringsProvider.getString(R.string.app_common_unit_seconds_short)}"
    }

    private fun formatAverageTrophies(
        player1Id: String,
        player1Trophies: Int,
        player1Responses: List<ResponseParcelable>,
        player2Id: String,
        player2Trophies: Int,
        player2Responses: List<ResponseParcelable>
    ): Map<String, String> {
        val result = mutableMapOf<String, String>()
        result[player1Id] = formatAverageTrophy(player1Trophies, player1Responses)
        result[player2Id] = formatAverageTrophy(player2Trophies, player2Responses)
        return result
    }

    private fun formatAverageTrophy(
        playerTrophies: Int,
        playerResponses: List<ResponseParcelable>
    ): String {
        if (playerResponses.isEmpty()) {
            return "0"
        }
        // The trophy total is averaged per response, not per round. For example, 12 trophies over
        // 8 responses gives "1.5", and a negative total gives a negative average.
        val averageTrophies = playerTrophies.toDouble() / playerResponses.size
        return String.format("%.1f", averageTrophies)
    }

    private fun formatLongestStreaks(
        player1Id: String,
        player1Responses: List<ResponseParcelable>,
        player2Id: String,
        player2Responses: List<ResponseParcelable>
    ): Map<String, String> {
        val result = mutableMapOf<String, String>()
        result[player1Id] = formatLongestStreak(player1Responses)
        result[player2Id] = formatLongestStreak(player2Responses)
        return result
    }

    private fun formatLongestStreak(playerResponses: List<ResponseParcelable>): String {
        if (playerResponses.isEmpty()) {
            return "0"
        }
        // Only the sizes of these lists matter. For correctness values true, true, false, true,
        // true, true, the result is "3".
        var longestStreak = listOf<ResponseParcelable>()
        var currentStreak = listOf<ResponseParcelable>()
        playerResponses.forEach {
            if (it.respondedCorrectly == true) {
                currentStreak = currentStreak + it
            } else {
                // A null or false answer ends the current run, just as a wrong answer does.
                if (currentStreak.size > longestStreak.size) {
                    longestStreak = currentStreak
                }
                currentStreak = listOf()
            }
        }
        // This check is needed for a run that lasts to the last response, which no false ever
        // closes.
        if (currentStreak.size > longestStreak.size) {
            longestStreak = currentStreak
        }
        return longestStreak.size.toString()
    }

    private fun collectResponses(
        playerId: String,
        rounds: List<RoundInfoParcelable>,
    ): List<ResponseParcelable> {
        // Responses are appended round by round in list order, and the streak count depends on
        // that order. Rounds where the player has no entry, or a null one, are skipped.
        val result = mutableListOf<ResponseParcelable>()
        rounds.forEach { round ->
            round.responses?.get(playerId)?.let { responses ->
                result.addAll(responses)
            }
        }
        return result
    }

    private fun sumTrophyImpacts(
        playerId: String,
        rounds: List<RoundInfoParcelable>,
    ): Int {
        var result = 0
        rounds.forEach { round ->
            if (round.responses?.get(playerId) != null) {
                round.trophyImpacts?.get(playerId)?.let { impact ->
                    result += impact
                }
            }
        }
        return result
    }

    private fun formatScoreSubtitle(isWinner: Boolean, score: String): String {
        // String.format fills the score into whichever localized template is chosen.
        if (isWinner) {
            return String.format(
                stringsProvider.getString(R.string.app_gamesummary_subtitle_won_score_var),
                score
            )
        } else {
            return String.format(
                stringsProvider.getString(R.string.app_gamesummary_subtitle_default_score_var),
                score
            )
        }
    }

    private fun formatTitle(winEntity: GameSummaryWinEntity, isMeWinner: Boolean): String {
        var title = ""
        // Both flags are true only when the scores are equal, so a draw takes priority over
        // isMeWinner.
        when (winEntity.player1Win && winEntity.player2Win) {
            true -> title = stringsProvider.getString(R.string.app_gamesummary_title_draw)
            false -> when (isMeWinner) {
                true -> title = stringsProvider.getString(R.string.app_gamesummary_title_won)
                else -> title = stringsProvider.getString(R.string.app_gamesummary_title_lost)
            }
        }
        return title
    }

    private fun buildWinEntity(
        player1Id: String,
        player2Id: String,
        score: Map<String, Int>,
    ): GameSummaryWinEntity {
        // A missing score counts as 0. Scores of 2 and 2 mark both players as winners, while 3 and
        // 1 mark only player 1.
        val player1Score = score[player1Id] ?: 0
        val player2Score = score[player2Id] ?: 0
        return GameSummaryWinEntity(
            player1Win = player1Score >= player2Score,
            player2Win = player2Score >= player1Score,
        )
    }

    /**
     * Assumes exactly two players, with at least two entries in entity.players, and a logged-in
     * user; a null meId throws here.
     */
    fun toSummaryState(
        continuePlayingLoadingState: MutableState<Boolean>,
        entity: GameParcelable,
        dispatch: (GameSummaryAction) -> Unit
    ): GameSummaryViewEntity {
        val meId = appRepository.meId!!
        val player1 = entity.players.first()
        val player2 = entity.players[1]
        val winEntity = buildWinEntity(player1.id, player2.id, entity.score)
        // On a tie winEntity marks both as winning, and neither counts as the winner here.
        val winnerId = entity.score.maxBy { it.value }.key.takeUnless { winEntity.player1Win && winEntity.player2Win }
        // first throws NoSuchElementException if every player has meId. The next line repeats the
        // same search to get the name.
        val opponentId = entity.players.first { it.id != meId }.id
        val opponentName = entity.players.first { it.id != meId }.name

        // Values are joined in the map's iteration order, not looked up by player id. For example,
        // {a=3, b=1} gives "3:1". A map with fewer than two entries throws
        // IndexOutOfBoundsException.
        val score = "${entity.score.values.toList()[0]}:${entity.score.values.toList()[1]}"
        val player1Responses = collectResponses(player1.id, entity.rounds)
        val player2Responses = collectResponses(player2.id, entity.rounds)
        val player1Trophies = sumTrophyImpacts(player1.id, entity.rounds)
        val player2Trophies = sumTrophyImpacts(player2.id, entity.rounds)
        return GameSummaryViewEntity(
            player1 = player1,
            player2 = player2,
            winEntity = winEntity,
            meId = meId,
            opponentId = opponentId,
            opponentName = opponentName,
            title = formatTitle(winEntity, meId == winnerId),
            subtitle = formatScoreSubtitle(meId == winnerId, score),
            trophyCount = if (player1.id == meId) player1Trophies else player2Trophies,
            averageResponseTime = formatAverageResponseTimes(
                player1Id = player1.id,
                player1Responses = player1Responses,
                player2Id = player2.id,
                player2Responses = player2Responses
            ),
            averageTrophies = formatAverageTrophies(
                player1Id = player1.id,
                player1Trophies = player1Trophies,
                player1Responses = player1Responses,
                player2Id = player2.id,
                player2Trophies = player2Trophies,
                player2Responses = player2Responses
            ),
            correctRatios = formatCorrectRatios(
                player1Id = player1.id,
                player1Responses = player1Responses,
                player2Id = player2.id,
                player2Responses = player2Responses
            ),
            longestStreaks = formatLongestStreaks(
                player1Id = player1.id,
                player1Responses = player1Responses,
                player2Id = player2.id,
                player2Responses = player2Responses
            ),
            continuePlayingLoadingState = continuePlayingLoadingState,
        )
    }

}
