/*
 * Draws a leaderboard from a view entity holding a title, one or more sections (boards) and two
 * observable states: the selected tab position and the pull-to-refresh flag.
 * LeaderboardContentScreen lays out the app bar, the title, an optional tab row and a
 * pull-refreshable list of the selected board's rows. It turns back, refresh and row taps into
 * LeaderboardIntent values for dispatch. Tab taps write the position straight into the view
 * entity's state instead of dispatching. PlacementRow draws a single placement and forwards its
 * profile link.
 */
package app.cranberry.main.leaderboard.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import app.cranberry.design.textSecondary
import app.cranberry.design.textTitlePrimary
import app.cranberry.design.ui.bars.AppBarView
import app.cranberry.main.common.ui.PlayerAvatar
import app.cranberry.main.leaderboard.LeaderboardIntent
import app.design.theme.Dimens
import leaderboardview.LeaderboardRow
import leaderboardview.LeaderboardViewEntity

/**
 * The boards: an app bar that goes back, the statistic's name, a tab per board (world, the player's
 * location) and the selected board's rows; pulled down, it loads again.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LeaderboardContentScreen(viewEntity: LeaderboardViewEntity, dispatch: (LeaderboardIntent) -> Unit) {
    // Clamps the stored tab position into the current sections, so a position left over from a
    // longer list still picks a real board; with 2 sections a stored 3 becomes 1. Sections must
    // hold at least one board, since both this clamp and the indexing below need one.
    val selected = viewEntity.selectedTabPositionState.value.coerceIn(0, viewEntity.sections.lastIndex)
    // The indicator and the pull gesture share this state. Its refreshing flag comes from the view
    // entity, so the spinner stops when the view model clears that flag.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = viewEntity.pullToRefreshLoadingState.value,
        onRefresh = { dispatch(LeaderboardIntent.RefreshIntent) },
    )
    Column(modifier = Modifier.fillMaxSize()) {
        Spacer(modifier = Modifier.height(Dimens.space12))
        AppBarView(onBackButtonClick = { dispatch(LeaderboardIntent.BackIntent) })
        Text(
            text = viewEntity.title,
            modifier = Modifier.padding(Dimens.screenPadding),
            color = MaterialTheme.colors.textTitlePrimary,
            style = MaterialTheme.typography.h5,
        )
        // With a single board there is nothing to switch between, so no tab row is drawn and the
        // list shows section 0.
        if (viewEntity.sections.size > 1) {
            TabRow(selectedTabIndex = selected, backgroundColor = MaterialTheme.colors.background) {
                // Tab selection is local UI state: writing the index recomposes this screen with
                // the new board, and no intent is sent.
                viewEntity.sections.forEachIndexed { index, section ->
                    Tab(
                        selected = index == selected,
                        onClick = { viewEntity.selectedTabPositionState.value = index },
                        text = { Text(section.title) },
                    )
                }
            }
        }
        Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(Dimens.verticalItemSpacing),
            ) {
                // Rows are keyed by player id, so a player may appear at most once per board,
                // because LazyColumn rejects duplicate keys.
                items(viewEntity.sections[selected].rows, key = { it.player.id }) { row ->
                    PlacementRow(row) { url -> dispatch(LeaderboardIntent.OpenDeepLink(url)) }
                }
            }
            // Drawn after the list inside the Box so it sits on top of it, pinned to the top
            // centre.
            PullRefreshIndicator(viewEntity.pullToRefreshLoadingState.value, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

/** A placement: rank, avatar, name and value; tapping it opens the player's profile link. */
@Composable
private fun PlacementRow(row: LeaderboardRow, openDeepLink: (String) -> Unit) {
    // A player without an avatar, or with an avatar that has no action URL, gives a row that
    // cannot be tapped.
    val actionUrl = row.player.avatar?.actionUrl
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = actionUrl != null) { actionUrl?.let(openDeepLink) }
            .padding(horizontal = Dimens.outerHorizontalPadding, vertical = Dimens.space8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed-width rank column keeps avatars and names lined up across rows.
        Text(
            text = "${row.rank}",
            modifier = Modifier.width(Dimens.space32),
            color = MaterialTheme.colors.textSecondary,
        )
        PlayerAvatar(modifier = Modifier.size(Dimens.space48).clip(CircleShape), dto = row.player.avatar)
        Spacer(modifier = Modifier.width(Dimens.space12))
        // Takes the remaining width and ends in an ellipsis, so a long name cannot push the value
        // off the row.
        Text(
            text = row.player.name,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.textTitlePrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(text = "${row.value}", color = MaterialTheme.colors.textTitlePrimary, style = MaterialTheme.typography.h6)
    }
}
