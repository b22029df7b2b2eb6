package app.cranberry.main.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cranberry.data.dto.AvatarDto
import app.cranberry.design.accent
import app.cranberry.design.surfaceAlt
import app.cranberry.design.textSecondary
import app.cranberry.design.textTitlePrimary
import app.cranberry.design.ui.button.Button
import app.cranberry.main.R
import app.cranberry.main.common.ui.ButtonView
import app.cranberry.main.common.ui.PlayerAvatar
import app.cranberry.main.home.HomeEntity
import app.cranberry.main.home.HomeViewAction
import app.design.theme.Dimens
import feed.FeedViewEntity
import feed.FilterViewEntity

/**
 * The Home feed: its title, the filters (a filter with a target shows only that section), the
 * sections (info cards, invites, games, players) and the floating button; pulling down refreshes.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeContentScreen(
    screenData: FeedViewEntity,
    dispatch: (HomeViewAction) -> Unit,
) {
    // The same state the view model clears after every reload, so the indicator stops once the
    // feed is fetched or fails.
    val refreshing = screenData.pullToRefreshLoadingState.value
    // A pull asks for a silent reload. The view model sets refreshing to true before it starts.
    val pullRefreshState = rememberPullRefreshState(refreshing, { dispatch(HomeViewAction.PullToRefresh) })
    // Resets to the first filter whenever the filters list changes, as after a reload. It is null
    // when there are no filters, and then every section shows.
    var selectedFilter by remember(screenData.filters) { mutableStateOf(screenData.filters?.firstOrNull()) }
    // A filter with no target keeps every section; one with a target keeps only the section with
    // that id, so a target "games" leaves just the section whose id is "games". Empty sections
    // never show.
    val sections = screenData.components.filter { section ->
        section !is HomeEntity.EmptyViewEntity && selectedFilter?.targetId.let { it == null || it == section.id }
    }
    // The list and the indicator share this box, so the indicator and the floating button draw
    // over the list.
    Box(Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        // The large bottom padding lets the last section scroll up clear of the floating button.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = Dimens.space16, bottom = 96.dp),
            verticalArrangement = Arrangement.spacedBy(Dimens.space16),
        ) {
            // The title and subtitle scroll away with the list as its first item.
            item {
                Column(Modifier.padding(horizontal = Dimens.screenPadding)) {
                    Text(screenData.title, color = MaterialTheme.colors.textTitlePrimary, style = MaterialTheme.typography.h5)
                    Text(screenData.subtitle, color = MaterialTheme.colors.textSecondary)
                }
            }
            // The filter row shows only when the feed has filters. Choosing one changes only this
            // local selection, with no action sent.
            screenData.filters?.let { filters ->
                item { Filters(filters, selectedFilter) { selectedFilter = it } }
            }
            // Keyed by section id, so items keep their state when a filter removes others around
            // them.
            items(sections, key = { it.id }) { section ->
                Column(Modifier.padding(horizontal = Dimens.screenPadding)) {
                    // Info cards and invites also read the loading ids to show their spinners;
                    // games and players need only their own entity.
                    when (section) {
                        is HomeEntity.InfoCardViewEntity -> InfoCard(section, screenData.dismissItemIsLoadingState.value == section.id)
                        is HomeEntity.InviteListViewEntity -> InviteList(section, screenData, dispatch)
                        is HomeEntity.GameListViewEntity -> GameList(section)
                        is HomeEntity.PlayerListViewEntity -> PlayerList(section)
                        // Already filtered out above; drawn as nothing.
                        HomeEntity.EmptyViewEntity -> Unit
                    }
                }
            }
        }
        // Placed after the list so it draws on top of it.
        PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        // Shown only when the feed has a floating button, pinned to the bottom-end corner.
        screenData.floatingButtonViewEntity?.let {
            ButtonView(modifier = Modifier.align(Alignment.BottomEnd).padding(Dimens.screenPadding), viewEntity = it)
        }
    }
}

/**
 * Draws the filter chips in a sideways-scrolling row. The selected chip is matched by id, not by
 * instance, so a rebuilt filter with the same id stays selected.
 */
@Composable
private fun Filters(filters: List<FilterViewEntity>, selected: FilterViewEntity?, onSelect: (FilterViewEntity) -> Unit) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = Dimens.screenPadding),
        horizontalArrangement = Arrangement.spacedBy(Dimens.space8),
    ) {
        items(filters, key = { it.id }) { filter ->
            val isSelected = filter.id == selected?.id
            // A disabled chip is faded to 40% and ignores taps. The selected chip gets the accent
            // background with white text, and the others get the surface colour with title text.
            Text(
                text = filter.title,
                modifier = Modifier
                    .alpha(if (filter.enabled) 1f else 0.4f)
                    .clip(CircleShape)
                    .background(if (isSelected) MaterialTheme.colors.accent else MaterialTheme.colors.surfaceAlt)
                    .clickable(enabled = filter.enabled) { onSelect(filter) }
                    .padding(horizontal = Dimens.space16, vertical = Dimens.space8),
                color = if (isSelected) Color.White else MaterialTheme.colors.textTitlePrimary,
            )
        }
    }
}

/**
 * A section heading with an optional link on the right. Without more text there is nothing to tap,
 * so onMore is never called.
 */
@Composable
private fun SectionTitle(title: String, more: String? = null, onMore: () -> Unit = {}) {
    Row(Modifier.fillMaxWidth().padding(bottom = Dimens.space8), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), color = MaterialTheme.colors.textTitlePrimary, fontWeight = FontWeight.Bold)
        more?.let { Text(it, Modifier.clickable(onClick = onMore), color = MaterialTheme.colors.accent) }
    }
}

@Composable
private fun Card(modifier: Modifier = Modifier, color: Color = MaterialTheme.colors.surfaceAlt, content: @Composable () -> Unit) {
    // Clipping comes before the background so the fill takes the rounded shape.
    Box(modifier.fillMaxWidth().clip(MaterialTheme.shapes.medium).background(color)) { content() }
}

/**
 * dismissing is true while this card's dismiss call runs, because the view model's loading id
 * equals this card's id.
 */
@Composable
private fun InfoCard(card: HomeEntity.InfoCardViewEntity, dismissing: Boolean) {
    // Uses the server's colour, or the default surface when it is absent or unreadable.
    Card(color = parseColor(card.color) ?: MaterialTheme.colors.surfaceAlt) {
        // The whole row is tappable, apart from the close button, which handles its own taps.
        Row(
            modifier = Modifier.clickable(onClick = card.onClick).padding(Dimens.space16),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Dimens.space12),
        ) {
            // The emoji and the subtitle appear only when given.
            card.emoji?.let { Text(it, style = MaterialTheme.typography.h5) }
            Column(Modifier.weight(1f)) {
                Text(card.title, color = MaterialTheme.colors.textTitlePrimary, fontWeight = FontWeight.Bold)
                card.subtitle?.let { Text(it, color = MaterialTheme.colors.textSecondary) }
            }
            // While dismissing, a spinner replaces the close button, so the dismiss cannot be
            // tapped twice. A card that isn't dismissible shows neither.
            if (dismissing) {
                CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
            } else if (card.dismissible) {
                IconButton(onClick = card.onDismissClick) {
                    Icon(painterResource(R.drawable.ic_close), stringResource(R.string.home_card_dismiss))
                }
            }
        }
    }
}

/**
 * Each invite row has decline and accept buttons. A button spins only when its own loading id
 * equals this invite's id, so a call on one invite leaves the others' buttons still.
 */
@Composable
private fun InviteList(list: HomeEntity.InviteListViewEntity, screenData: FeedViewEntity, dispatch: (HomeViewAction) -> Unit) {
    // The more link does nothing when the server gave no url; otherwise it goes to the view model
    // as a deep link.
    SectionTitle(list.title, list.moreText) { list.moreActionUrl?.let { dispatch(HomeViewAction.OpenDeepLink(it)) } }
    Column(verticalArrangement = Arrangement.spacedBy(Dimens.space8)) {
        list.items.forEach { invite ->
            Card {
                Row(
                    modifier = Modifier.clickable(onClick = invite.onClick).padding(Dimens.space12),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(Dimens.space8),
                ) {
                    // Avatar taps have their own callback, apart from the row's tap.
                    Avatar(invite.avatar, invite.onAvatarClick)
                    TitleAndSubtitle(invite.title, invite.subtitle, Modifier.weight(1f))
                    // Decline and accept each have their own loading state, so only the button
                    // that was tapped spins.
                    Button(
                        title = stringResource(R.string.home_invite_decline),
                        isLoading = screenData.declineInviteIsLoadingState.value == invite.id,
                        onClick = invite.onDeclineClick,
                    )
                    Button(
                        title = stringResource(R.string.home_invite_accept),
                        isLoading = screenData.acceptInviteIsLoadingState.value == invite.id,
                        onClick = invite.onAcceptClick,
                    )
                }
            }
        }
    }
}

@Composable
private fun GameList(list: HomeEntity.GameListViewEntity) {
    SectionTitle(list.title)
    Column(verticalArrangement = Arrangement.spacedBy(Dimens.space8)) {
        // A disabled game is drawn half-transparent and its row ignores taps.
        list.items.forEach { game ->
            Card(Modifier.alpha(if (game.disabled) 0.5f else 1f)) {
                Row(
                    modifier = Modifier.clickable(enabled = !game.disabled, onClick = game.onClick).padding(Dimens.space12),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(Dimens.space8),
                ) {
                    Avatar(game.avatarPlayer1, game.onAvatarPlayer1Click)
                    // The score sits between the two avatars. It is coloured by the game's accent
                    // colour when that colour reads, and by the title colour otherwise.
                    Text(
                        "${game.scorePlayer1} - ${game.scorePlayer2}",
                        color = parseColor(game.accentColor) ?: MaterialTheme.colors.textTitlePrimary,
                        fontWeight = FontWeight.Bold,
                    )
                    Avatar(game.avatarPlayer2, game.onAvatarPlayer2Click)
                    Column(Modifier.weight(1f)) {
                        TitleAndSubtitle(game.title, game.subtitle)
                        // Time left appears only when the game has it.
                        game.timeLeft?.let { Text(it, color = MaterialTheme.colors.accent, style = MaterialTheme.typography.caption) }
                    }
                    // Play reuses the row's onClick. Play and poke each appear only when their own
                    // flag is set, so both, one or neither may show.
                    if (game.isPlayable) Button(title = stringResource(R.string.home_game_play), onClick = game.onClick)
                    if (game.isPokable) Button(title = stringResource(R.string.home_game_poke), onClick = game.onPokeClick)
                }
            }
        }
    }
}

@Composable
private fun PlayerList(list: HomeEntity.PlayerListViewEntity) {
    SectionTitle(list.title)
    Column(verticalArrangement = Arrangement.spacedBy(Dimens.space8)) {
        list.items.forEach { player ->
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Dimens.space8)) {
                Avatar(player.avatar, player.onAvatarClick)
                TitleAndSubtitle(player.title, player.subtitle, Modifier.weight(1f))
                // The button's look and its action come from its own view entity.
                ButtonView(viewEntity = player.button)
            }
        }
    }
}

@Composable
private fun Avatar(avatar: AvatarDto, onClick: () -> Unit) {
    // Clipped before clickable, so the touch ripple stays inside the 40dp circle.
    PlayerAvatar(modifier = Modifier.size(40.dp).clip(CircleShape).clickable(onClick = onClick), dto = avatar)
}

@Composable
private fun TitleAndSubtitle(title: String, subtitle: String?, modifier: Modifier = Modifier) {
    Column(modifier) {
        // The title keeps to one line and ends in an ellipsis when too long; the subtitle may take
        // up to two lines.
        Text(title, color = MaterialTheme.colors.textTitlePrimary, maxLines = 1, overflow = TextOverflow.Ellipsis)
        subtitle?.let {
            Text(it, color = MaterialTheme.colors.textSecondary, style = MaterialTheme.typography.caption, maxLines = 2)
        }
    }
}

/** A server colour such as "#FFB84D"; null when absent or not a colour. */
private fun parseColor(color: String?): Color? =
    color?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }
