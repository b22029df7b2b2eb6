/*
 * Draws a loaded game's overview as one scrolling list: the score header with both players, a
 * subtitle, one card per round, then the game's action buttons. Every user action leaves through
 * dispatch as an OverviewAction, and none of it changes state here. Refresh, a round folding away,
 * the profile and the question report each arrive as an action. What is shown comes entirely from
 * the OverviewViewEntity passed in. parseColor is shared with the round screen, which uses it for
 * its category colour.
 */
package app.cranberry.main.game.overview.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cranberry.data.dto.AvatarDto
import app.cranberry.data.dto.PlayerDto
import app.cranberry.data.dto.ResponseDto
import app.cranberry.design.surfaceAlt
import app.cranberry.design.textSecondary
import app.cranberry.design.textTitlePrimary
import app.cranberry.main.common.ui.ButtonView
import app.cranberry.main.common.ui.ButtonWidth
import app.cranberry.main.common.ui.PlayerAvatar
import app.cranberry.main.game.overview.OverviewAction
import app.cranberry.mapper.toParcelable
import app.cranberry.navigation.core.destinations.PublicProfileNavigationDestination
import app.cranberry.navigation.core.destinations.ReportQuestionNavigationDestination
import app.design.theme.Dimens
import app.overview.OverviewViewEntity
import app.overview.RoundViewEntity
import gameroundmapping.RoundViewEntityMapper

/**
 * A game's overview: both players and the score, the rounds (a played round lists its questions
 * with each player's outcome, each opening its report on a tap, and folds away on a tap), and the
 * buttons for the next step; pulling down loads the game again.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun OverviewContentScreen(
    viewEntity: OverviewViewEntity,
    dispatch: (OverviewAction) -> Unit,
) {
    // The indicator spins while this value is true. A pull only dispatches the action, so the
    // spinner stops only when whoever handles it updates this value.
    val refreshing = viewEntity.pullToRefreshLoadingState.value
    val pullRefreshState = rememberPullRefreshState(refreshing, { dispatch(OverviewAction.OverviewPullToRefresh) })
    Box(Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        ) {
            // The header and subtitle are fixed single items ahead of the rounds, so they scroll
            // away with the list.
            item { ScoreHeader(viewEntity, dispatch) }
            item {
                Text(
                    text = viewEntity.roundsSubtitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                )
            }
            // Rounds are keyed by index, so each round's index must be unique; Compose rejects
            // duplicate keys in a lazy list.
            items(viewEntity.rounds, key = { it.index }) { round -> RoundCard(round, viewEntity, dispatch) }
            // A null button list shows no buttons. These items have no key, so they are tracked by
            // position.
            items(viewEntity.buttons.orEmpty()) { button ->
                ButtonView(
                    modifier = Modifier.padding(horizontal = Dimens.screenPadding),
                    width = ButtonWidth.FULL,
                    viewEntity = button,
                )
            }
        }
        // It comes after the list inside the Box, so it draws on top of it, centred at the top
        // edge.
        PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

@Composable
private fun ScoreHeader(viewEntity: OverviewViewEntity, dispatch: (OverviewAction) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both player columns take weight 1f, so they get equal widths and the score text stays
        // centred between them, however long the names are.
        PlayerColumn(viewEntity.player1, Modifier.weight(1f), viewEntity, dispatch)
        Text(
            text = "${viewEntity.score.player1} - ${viewEntity.score.player2}",
            color = MaterialTheme.colors.textTitlePrimary,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
        )
        PlayerColumn(viewEntity.player2, Modifier.weight(1f), viewEntity, dispatch)
    }
}

/** A player's avatar and name; the opponent's avatar opens their profile. */
@Composable
private fun PlayerColumn(player: PlayerDto, modifier: Modifier, viewEntity: OverviewViewEntity, dispatch: (OverviewAction) -> Unit) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(Dimens.space4)) {
        val avatarModifier = Modifier.size(64.dp).clip(CircleShape)
        // The logged-in player's own avatar gets no click handler; only the other player's avatar
        // opens a profile, looked up by username.
        PlayerAvatar(
            modifier = if (player.id == viewEntity.loggedPlayerId) avatarModifier else avatarModifier.clickable {
                dispatch(OverviewAction.OverviewNavigate(PublicProfileNavigationDestination(player.username)))
            },
            dto = player.avatar ?: AvatarDto(altText = player.name.take(1)),
        )
        Text(player.name, color = MaterialTheme.colors.textTitlePrimary, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

@Composable
private fun RoundCard(round: RoundViewEntity, viewEntity: OverviewViewEntity, dispatch: (OverviewAction) -> Unit) {
    // The outer horizontal padding comes before clip and background, so it acts as a margin
    // outside the card. The cardPadding after clickable pads the content inside the tappable area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.screenPadding)
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colors.surfaceAlt)
            .clickable(enabled = round.expanded) { dispatch(OverviewAction.OverviewHideRound(round.index)) }
            .padding(Dimens.cardPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.space8),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Dimens.space8)) {
            // The round's dot colour comes from a string; anything that fails to parse gets
            // parseColor's fixed fallback colour.
            Box(Modifier.size(12.dp).clip(CircleShape).background(parseColor(round.color)))
            Column(Modifier.weight(1f)) {
                Text(round.title, color = MaterialTheme.colors.textTitlePrimary, fontWeight = FontWeight.Bold)
                round.subtitle?.let { Text(it, color = MaterialTheme.colors.textSecondary, style = MaterialTheme.typography.caption) }
            }
            Text(round.score, color = MaterialTheme.colors.textTitlePrimary, fontWeight = FontWeight.Bold)
        }
        if (round.expanded) {
            round.questions?.forEach { question ->
                Row(
                    modifier = Modifier.clickable {
                        dispatch(OverviewAction.OverviewNavigate(ReportQuestionNavigationDestination(question.toParcelable())))
                    },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(Dimens.space8),
                ) {
                    // Each player's outcome is matched to the question by id. A missing list or a
                    // missing matching response passes null to Outcome.
                    Outcome(round.responsesPlayer1?.firstOrNull { it.id == question.id })
                    Text(question.prompt.text, Modifier.weight(1f), color = MaterialTheme.colors.textSecondary)
                    Outcome(round.responsesPlayer2?.firstOrNull { it.id == question.id })
                }
            }
        }
    }
}

/** Green for a right answer, red for a wrong or missing one, grey while unknown. */
@Composable
private fun Outcome(response: ResponseDto?) {
    // A null response and a response whose respondedCorrectly is null both give PENDING.
    val color = when (response?.respondedCorrectly) {
        true -> RoundViewEntityMapper.RIGHT
        false -> RoundViewEntityMapper.WRONG
        null -> RoundViewEntityMapper.PENDING
    }
    Box(Modifier.size(14.dp).clip(CircleShape).background(color))
}

/**
 * Any exception from the platform parser is caught, so a bad colour string never breaks
 * composition and gives the fixed fallback colour instead.
 */
internal fun parseColor(color: String?): Color =
    runCatching { Color(android.graphics.Color.parseColor(color)) }.getOrDefault(Color(0xFF6C63FF))
