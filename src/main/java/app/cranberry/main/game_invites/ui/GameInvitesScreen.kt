/*
 * Draws the invites screen from GameInvitesViewState: a spacer and an app bar, then placeholders,
 * an empty message, the error view or the list. Every tap becomes a GameInvitesAction through
 * dispatch, and the screen keeps no state of its own beyond the pull refresh state. Rows compare
 * the two shared loading states in the view entity with their invite id, so the accept and decline
 * spinners follow the view model without a new state.
 */
package app.cranberry.main.game_invites.ui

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.cranberry.design.R
import app.cranberry.design.textSecondary
import app.cranberry.design.textTitlePrimary
import app.cranberry.design.ui.bars.AppBarView
import app.cranberry.design.ui.button.Button
import app.cranberry.design.ui.button.FilledTonalButton
import app.cranberry.design.ui.error.DisplayError
import app.cranberry.design.ui.shimmer.ShimmerBox
import app.cranberry.design.ui.shimmer.ShimmerLoading
import app.cranberry.main.common.ui.PlayerAvatar
import app.cranberry.main.game_invites.GameInvitesAction
import app.cranberry.main.game_invites.GameInvitesViewState
import app.design.theme.Dimens
import app.invites.ui.GameInvitesViewEntity
import app.viewentity.InviteViewEntity

/** The game invites screen: an app bar that closes it, then the state the view model holds. */
@Composable
fun GameInvitesScreen(state: GameInvitesViewState, dispatch: (GameInvitesAction) -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        Spacer(modifier = Modifier.height(Dimens.space12))
        AppBarView(onBackButtonClick = { dispatch(GameInvitesAction.Close) })
        when (state) {
            // Loading shows a fixed number of shimmer rows rather than a spinner.
            GameInvitesViewState.Loading -> GameInvitesLoading()
            // Empty and Error share one centred box, padded like the error view.
            GameInvitesViewState.Empty -> CenteredBox {
                Text(
                    text = stringResource(R.string.app_invites_empty),
                    color = MaterialTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                )
            }
            is GameInvitesViewState.Error -> CenteredBox { DisplayError(viewEntity = state.viewEntity) }
            is GameInvitesViewState.Content -> GameInvitesContent(state.viewEntity, dispatch)
        }
    }
}

@Composable
private fun CenteredBox(content: @Composable () -> Unit) {
    // Fills the space below the app bar and centres its single child.
    Box(
        modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.errorHorizontalPadding),
        contentAlignment = Alignment.Center,
    ) { content() }
}

@Composable
private fun GameInvitesLoading() {
    ShimmerLoading {
        Column(
            modifier = Modifier.fillMaxWidth().padding(Dimens.screenPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.verticalItemSpacing),
        ) {
            // PLACEHOLDER_ROWS boxes of fixed height stand in for rows; the count does not depend
            // on how many invites arrive.
            repeat(PLACEHOLDER_ROWS) { ShimmerBox(modifier = Modifier.fillMaxWidth().height(Dimens.space64)) }
        }
    }
}

/** The title and one row per invite, pulled down to load again. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun GameInvitesContent(viewEntity: GameInvitesViewEntity, dispatch: (GameInvitesAction) -> Unit) {
    // The refreshing flag comes from the view entity, so the indicator stays until the view model
    // sets a Content mapped with false. A pull itself only dispatches PullToRefresh.
    val pullRefreshState = rememberPullRefreshState(viewEntity.pullToRefreshLoading, { dispatch(GameInvitesAction.PullToRefresh) })
    Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(Dimens.verticalItemSpacing),
        ) {
            // The title is the list's first item, so it scrolls away with the rows instead of
            // staying fixed above them.
            item {
                Text(
                    text = viewEntity.title,
                    modifier = Modifier.padding(Dimens.screenPadding),
                    color = MaterialTheme.colors.textTitlePrimary,
                    style = MaterialTheme.typography.h5,
                )
            }
            // Rows are keyed by invite id, so a reloaded list keeps each row's identity. The
            // declining and accepting flags come from comparing the shared id with this invite's
            // id, and since each state holds one id, at most one row shows each spinner.
            items(viewEntity.invites, key = { it.id }) { invite ->
                InviteRow(
                    invite = invite,
                    declining = viewEntity.declineInviteIsLoadingState.value == invite.id,
                    accepting = viewEntity.acceptInviteIsLoadingState.value == invite.id,
                )
            }
        }
        // Drawn after the list so it sits on top, pinned to the box's top centre.
        PullRefreshIndicator(viewEntity.pullToRefreshLoading, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

/** An invite: who sends it and what about (tapping it opens the game), then decline and accept. */
@Composable
private fun InviteRow(invite: InviteViewEntity, declining: Boolean, accepting: Boolean) {
    // The whole row opens the invite's game. The avatar and the two buttons handle their own
    // clicks, so tapping one of them does not open the game.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { invite.onClick() }
            .padding(horizontal = Dimens.screenPadding, vertical = Dimens.space8),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimens.space8),
    ) {
        // The avatar is clipped to a circle before clickable, so its ripple is round as well.
        PlayerAvatar(
            modifier = Modifier.size(Dimens.space48).clip(CircleShape).clickable { invite.onAvatarClick() },
            dto = invite.avatar,
        )
        // Weight 1 gives the text whatever the avatar and buttons leave, so a long title is cut
        // with an ellipsis instead of pushing the buttons out.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = invite.title, color = MaterialTheme.colors.textTitlePrimary, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // The subtitle is optional; without it, only the title shows.
            invite.subtitle?.let {
                Text(text = it, color = MaterialTheme.colors.textSecondary, style = MaterialTheme.typography.body2, maxLines = 2)
            }
        }
        // Decline uses the tonal button and comes before accept.
        FilledTonalButton(
            text = stringResource(R.string.app_rounds_button_decline),
            loading = declining,
            onClick = invite.onDeclineClick,
        )
        Button(
            title = stringResource(R.string.app_rounds_button_accept),
            isLoading = accepting,
            onClick = invite.onAcceptClick,
        )
    }
}

/**
 * The number of shimmer rows shown while loading.
 */
private const val PLACEHOLDER_ROWS = 6
