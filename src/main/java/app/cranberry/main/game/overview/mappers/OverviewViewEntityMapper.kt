/*
 * Turns one GameDto into the OverviewViewEntity, seen from the signed-in player. map finds that
 * player by comparing ids with AppRepository.meId. It then maps each round with mapRound and
 * chooses the action buttons in buttons. The three MutableState flags come from the caller: the
 * pull-to-refresh flag goes into the entity, and the accept and decline flags are read inside the
 * invite buttons' clicks. Every button click sends an OverviewAction to the given dispatch.
 */
package app.cranberry.main.game.overview.mappers

import androidx.compose.runtime.MutableState
import app.cranberry.core.text.StringsProvider
import app.cranberry.data.dto.ButtonDto
import app.cranberry.data.dto.GameDto
import app.cranberry.data.dto.GameStatus
import app.cranberry.data.dto.PlayerDto
import app.cranberry.data.dto.RoundInfoDto
import app.cranberry.design.R
import app.cranberry.main.game.overview.AppBarTitle
import app.cranberry.main.game.overview.OverviewAction
import app.cranberry.prefs.AppRepository
import app.overview.OverviewViewEntity
import app.overview.RoundViewEntity
import app.viewentity.ButtonViewEntity
import feed.ExpiryFormatter
import score.Score

/**
 * Builds the overview of a game as the signed-in player sees it: both players and the score, the
 * rounds so far, and the buttons for the player's next step.
 */
class OverviewViewEntityMapper(
    private val appRepository: AppRepository,
    private val stringsProvider: StringsProvider,
) {

    internal fun map(
        loading: MutableState<Boolean>,
        declineLoading: MutableState<Boolean>,
        acceptLoading: MutableState<Boolean>,
        game: GameDto,
        dispatch: (OverviewAction) -> Unit,
    ): OverviewViewEntity {
        // The game must list at least two players, since destructuring takes the first two; any
        // further players are ignored.
        val (player1, player2) = game.players
        // When meId matches no player, the first player stands in for the user.
        val me = game.players.firstOrNull { it.id == appRepository.meId } ?: player1
        // Decided by id: if the user is player1 the opponent is player2, otherwise player1.
        val opponent = if (me.id == player1.id) player2 else player1
        val expiresAt = ExpiryFormatter.parseExpiresAt(game.expiresAt)
        // The score stays in player1/player2 order, not user/opponent, and a player missing from
        // game.score counts as 0. Only rounds that carry questions enter the questions map, keyed
        // by round id.
        return OverviewViewEntity(
            gameId = game.id,
            pullToRefreshLoadingState = loading,
            gameStatus = game.status,
            isPlayable = game.isPlayable,
            expiresAtValue = expiresAt,
            loggedPlayerId = me.id,
            player1 = player1,
            player2 = player2,
            score = Score(game.score[player1.id] ?: 0, game.score[player2.id] ?: 0),
            roundsSubtitle = string(R.string.app_rounds_subtitle_var).format(game.rounds.size, game.totalRounds),
            questions = game.rounds.mapNotNull { round -> round.questions?.let { round.id to it } }.toMap(),
            rounds = game.rounds.map { mapRound(it, me, player1, player2) },
            buttons = buttons(game, me, opponent, declineLoading, acceptLoading, dispatch),
            // The countdown shows only while it is the player's turn and it runs out within hours.
            title = if (ExpiryFormatter.formatPlayableCountdown(game.isPlayable, expiresAt) != null) {
                AppBarTitle.Countdown
            } else {
                // Otherwise the title is the name of the server's next action; with no next action
                // there is no title.
                game.nextAction?.name?.let { AppBarTitle.Static(it) }
            },
        )
    }

    /**
     * round.id doubles as the zero-based index, so round 0 is labeled as round 1.
     */
    private fun mapRound(round: RoundInfoDto, me: PlayerDto, player1: PlayerDto, player2: PlayerDto): RoundViewEntity {
        val number = round.id + 1
        // A player with no score in the round shows a dash; for example, 3 for player1 and none
        // for player2 gives "3 - -".
        fun points(player: PlayerDto) = round.scores?.get(player.id)?.toString() ?: "-"
        // With a chosen set, its name is the title and the round number is the subtitle. Without
        // one, the number is the title and there is no subtitle.
        return RoundViewEntity(
            index = round.id,
            title = round.selectedSet?.name ?: string(R.string.app_rounds_round_title_var).format(number),
            subtitle = round.selectedSet?.let { string(R.string.app_rounds_round_title_var).format(number) },
            trophies = round.trophyImpacts?.get(me.id),
            color = round.selectedSet?.color,
            thumbnail = round.selectedSet?.thumbnail,
            score = "${points(player1)} - ${points(player2)}",
            // A round the player has answered opens with its questions; hiding it folds them away.
            expanded = round.questions != null,
            questions = round.questions,
            responsesLoggedPlayer = round.responses?.get(me.id),
            responsesPlayer1 = round.responses?.get(player1.id),
            responsesPlayer2 = round.responses?.get(player2.id),
            trophyImpactsPlayer1 = round.trophyImpacts?.get(player1.id),
            trophyImpactsPlayer2 = round.trophyImpacts?.get(player2.id),
        )
    }

    /**
     * An invite the player has not accepted offers accept and decline; the player's turn offers the
     * round (its category first); the opponent's turn a poke; an ended game a rematch.
     */
    private fun buttons(
        game: GameDto,
        me: PlayerDto,
        opponent: PlayerDto,
        declineLoading: MutableState<Boolean>,
        acceptLoading: MutableState<Boolean>,
        dispatch: (OverviewAction) -> Unit,
    ): List<ButtonViewEntity> {
        // Only the last round is offered for play. The branches below are tried in order, and the
        // first match wins.
        val round = game.rounds.lastOrNull()
        return when {
            // The first player made the game; the second one is the one invited.
            !game.isAccepted && me.id != game.players.first().id && game.status == GameStatus.PENDING -> listOf(
                button(R.string.app_rounds_button_accept, ButtonDto.Style.PRIMARY) {
                    // A tap while the accept request is still loading is dropped.
                    if (!acceptLoading.value) dispatch(OverviewAction.OverviewInviteAccept(game.id))
                },
                button(R.string.app_rounds_button_decline, ButtonDto.Style.SECONDARY) {
                    // Same guard as accept, using the decline request's own flag.
                    if (!declineLoading.value) dispatch(OverviewAction.OverviewInviteDecline(game.id))
                },
            )

            // With no rounds yet, a playable game falls through to the later checks.
            game.isPlayable && round != null -> listOf(
                round.selectedSet?.let { set ->
                    button(string(R.string.app_rounds_button_play_var).format(round.id + 1), ButtonDto.Style.PRIMARY) {
                        // A round with a set already chosen opens directly, using DEFAULT_COLOR
                        // when the set has no color.
                        dispatch(OverviewAction.OverviewOpenRound(game.id, round.id, me, opponent, set.name, set.color ?: DEFAULT_COLOR))
                    }
                } ?: button(R.string.app_rounds_button_choose_category, ButtonDto.Style.PRIMARY) {
                    // Without a chosen set, the player first picks from the round's availableSets.
                    dispatch(OverviewAction.OverviewOpenCategory(game.id, round.id, me, opponent, round.availableSets))
                },
            )

            game.status == GameStatus.IN_PROGRESS -> listOf(
                button(string(R.string.app_rounds_button_poke_var).format(opponent.name), ButtonDto.Style.SECONDARY) {
                    // Sends the opponent's id together with the user's avatar and name.
                    dispatch(OverviewAction.OverviewOpenPoke(game.id, opponent.id, me.avatar, me.name))
                },
            )

            game.status in ENDED -> listOf(
                button(R.string.app_rounds_button_rematch, ButtonDto.Style.PRIMARY) {
                    // The rematch names the opponent alone.
                    dispatch(OverviewAction.OverviewNewGame(listOf(opponent.id)))
                },
            )

            else -> emptyList()
        }
    }

    /**
     * Resolves the string resource, then builds the same button as the text overload.
     */
    private fun button(textRes: Int, style: ButtonDto.Style, onClick: () -> Unit) = button(string(textRes), style, onClick)

    /**
     * Buttons carry no image, icon or font color; only the text, style and click differ.
     */
    private fun button(text: String, style: ButtonDto.Style, onClick: () -> Unit) =
        ButtonViewEntity(image = null, icon = null, text = text, style = style, fontColor = null, onClick = onClick)

    private fun string(id: Int) = stringsProvider.getString(id)

    private companion object {
        // FINISHED, ABANDONED and EXPIRED all count as ended, and all three offer a rematch.
        val ENDED = setOf(GameStatus.FINISHED, GameStatus.ABANDONED, GameStatus.EXPIRED)
        const val DEFAULT_COLOR = "#6C63FF"
    }
}
