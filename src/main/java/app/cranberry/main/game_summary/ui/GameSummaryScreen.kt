/*
 * Lays out a finished game's summary in one centred column and sends the two buttons' taps to the
 * view model as actions. Each statistic is a map keyed by player id, so every row looks up player
 * 1 and player 2 by their ids rather than by position.
 */
package app.cranberry.main.game_summary.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.cranberry.design.R
import app.cranberry.design.ui.button.Button
import app.cranberry.main.game_summary.GameSummaryAction
import app.design.theme.Dimens
import gamesummary2.GameSummaryViewEntity

/** The result, the trophies won, both players' figures side by side, a rematch and a way out. */
@Composable
internal fun GameSummaryContentScreen(viewEntity: GameSummaryViewEntity, dispatch: (GameSummaryAction) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(Dimens.space24),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Dimens.space16),
    ) {
        // Animates from the old title to the new whenever the title text changes.
        AnimatedContent(viewEntity.title, label = "title", content = GameSummaryContentScreenKt.animatedTextContent)
        Text(viewEntity.subtitle, textAlign = TextAlign.Center)
        Text(stringResource(R.string.app_gamesummary_trophies_var, viewEntity.trophyCount), style = MaterialTheme.typography.h6)
        // Header row: an empty label with each player's name above their column.
        StatisticRow("", viewEntity.player1.name, viewEntity.player2.name)
        // Each pair is a label resource and its map of figures. An id missing from a map shows as
        // an empty cell instead of failing.
        listOf(
            R.string.app_gamesummary_stat_correct to viewEntity.correctRatios,
            R.string.app_gamesummary_stat_time to viewEntity.averageResponseTime,
            R.string.app_gamesummary_stat_trophies to viewEntity.averageTrophies,
            R.string.app_gamesummary_stat_streak to viewEntity.longestStreaks,
        ).forEach { (label, values) ->
            StatisticRow(stringResource(label), values[viewEntity.player1.id].orEmpty(), values[viewEntity.player2.id].orEmpty())
        }
        // The spinner reads the loading state the view model sets around the rematch call, so it
        // redraws as that state changes.
        Button(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.app_gamesummary_button_continue_var, viewEntity.opponentName),
            isLoading = viewEntity.continuePlayingLoadingState.value,
            onClick = { dispatch(GameSummaryAction.ContinuePlaying) },
        )
        // Close may open the review sheet instead; the view model decides.
        TextButton(onClick = { dispatch(GameSummaryAction.Close) }) {
            GameSummaryContentScreenKt.textButtonIcon(this)
            Text(stringResource(R.string.app_gamesummary_button_close))
        }
    }
}

@Composable
private fun StatisticRow(label: String, player1: String, player2: String) =
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Three columns of equal weight, player 1 at the start, the label centred and player 2 at
        // the end, so every row lines up under the header.
        Text(player1, Modifier.weight(1f), textAlign = TextAlign.Start)
        Text(label, Modifier.weight(1f), textAlign = TextAlign.Center, style = MaterialTheme.typography.caption)
        Text(player2, Modifier.weight(1f), textAlign = TextAlign.End)
    }
