/*
 * Renders a loaded profile as one lazily composed column inside a pull-to-refresh box.
 * ProfileContentScreen reads everything from the ProfileView it is given and reports user actions
 * only by passing ProfileEvent values to dispatch. Its only own state is the selected tab index
 * and the context menu's open flag. The column is built top to bottom: TopRow, the optional
 * Header, spacers, the action buttons and the TabRow, then a title and rows for each section of
 * the selected tab. sectionItems builds those rows through GridRow and Cell or Medal, and colorOf
 * turns colour strings into Compose colours, with theme colours used when they fail.
 */
package app.cranberry.main.profile.ui

import androidx.compose.foundation.lazy.LazyItemScope
import android.graphics.Color.parseColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.cranberry.design.textSecondary
import app.cranberry.design.textTitlePrimary
import app.cranberry.main.common.ui.ButtonView
import app.cranberry.main.common.ui.ContextMenuItem
import app.cranberry.main.common.ui.PlayerAvatar
import app.cranberry.main.profile.ProfileEvent
import app.cranberry.medals.MedalEntity
import app.cranberry.navigation.core.destinations.MedalNavigationDestination
import app.design.theme.Dimens
import app.profile.ui.ProfileHeaderViewEntity
import coil.compose.AsyncImage
import viewentity.ProfileView
import app.profile.ui.ProfileSectionEntity
import androidx.compose.runtime.Composable
import androidx.compose.material.TabPosition

/**
 * Gathers the shared item and slot lambdas from the spacer, divider, indicator and empty-content
 * objects under one name. Each list item and TabRow slot below then passes the same lambda
 * instance instead of building a new one on each composition.
 */
object `ComposableSingletons$ProfileContentScreenKt` {
    val tabDivider: @Composable () -> Unit = ProfileTabDivider.content
    val tabIndicator: @Composable (List<TabPosition>) -> Unit = ProfileTabIndicator.content
    val emptyContent: @Composable () -> Unit = ProfileEmptyContent.content
    val headerSpacer: @Composable LazyItemScope.() -> Unit = ProfileHeaderSpacer.content
    val sectionSpacer: @Composable LazyItemScope.() -> Unit = ProfileSectionSpacer.content
    val bottomSpacer: @Composable LazyItemScope.() -> Unit = ProfileBottomSpacer.content
}

/**
 * A profile: the header (avatar, name, badges, status, subtitle, bio, statistics), the action
 * buttons, the context menu and the tabs with their sections; pulling down reloads it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileContentScreen(viewEntity: ProfileView, dispatch: (ProfileEvent) -> Unit) {
    // The refreshing flag comes from the view entity, not from this screen. The indicator
    // therefore keeps spinning until whoever handles PullToRefresh updates
    // pullToRefreshLoadingState.
    val refreshing by viewEntity.pullToRefreshLoadingState
    // A pull only sends ProfileEvent.PullToRefresh. The reload and the end of the spinner are left
    // to the receiver of dispatch.
    val pullRefreshState = rememberPullRefreshState(refreshing, { dispatch(ProfileEvent.PullToRefresh) })
    // The selection is a bare index that rememberSaveable keeps across configuration changes. A
    // new tab list can therefore meet an old index.
    var selectedTab by rememberSaveable { mutableStateOf(0) }
    // getOrNull gives null when the saved index no longer fits the tab list, for example index 2
    // with only two tabs. In that case no section items are added below the TabRow.
    val tab = viewEntity.tabs.getOrNull(selectedTab)
    // pullRefresh is set on the Box so that drags on the list reach the pull state, and the
    // indicator declared after the list is drawn on top of it.
    Box(Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        LazyColumn(Modifier.fillMaxSize()) {
            // The top row always comes first, even when it ends up empty because the profile is
            // not public and has no context actions.
            item { TopRow(viewEntity, dispatch) }
            // The header is optional, but the spacer after it is added either way.
            viewEntity.header?.let { header -> item { Header(header) } }
            item(content = `ComposableSingletons$ProfileContentScreenKt`.headerSpacer)
            // The row of action buttons is left out entirely when there are none, so no empty
            // padded row takes space.
            if (viewEntity.actionButtons.isNotEmpty()) item {
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.space8),
                ) {
                    // Each button gets weight 1f, so two buttons each take half of the width that
                    // remains after the spacing.
                    viewEntity.actionButtons.forEach { ButtonView(Modifier.weight(1f), viewEntity = it) }
                }
            }
            item(content = `ComposableSingletons$ProfileContentScreenKt`.sectionSpacer)
            // The TabRow is only built when tabs exist. This also keeps the range given to
            // coerceIn below from being empty, since coerceIn throws on an empty range.
            if (viewEntity.tabs.isNotEmpty()) item {
                TabRow(
                    selectedTabIndex = selectedTab.coerceIn(viewEntity.tabs.indices),
                    backgroundColor = MaterialTheme.colors.background,
                    indicator = `ComposableSingletons$ProfileContentScreenKt`.tabIndicator,
                    divider = `ComposableSingletons$ProfileContentScreenKt`.tabDivider,
                ) {
                    // Tapping a tab stores its index. The recomposition that follows reads a new
                    // tab at the top and swaps the sections listed below.
                    viewEntity.tabs.forEachIndexed { index, tabView ->
                        Tab(
                            selected = index == selectedTab,
                            onClick = { selectedTab = index },
                            text = {
                                Text(
                                    tabView.name,
                                    color = if (index == selectedTab) MaterialTheme.colors.textTitlePrimary
                                    else MaterialTheme.colors.textSecondary,
                                )
                            },
                        )
                    }
                }
            }
            // Each section adds a spacer and its title, then hands each of its components to
            // sectionItems, which adds one or more list items for it.
            tab?.sections?.forEach { section ->
                item(content = `ComposableSingletons$ProfileContentScreenKt`.sectionSpacer)
                item { SectionTitle(section.title) }
                section.components.forEach { component -> sectionItems(component, dispatch) }
            }
            // The bottom gap is always the last item, so the last section does not sit against the
            // screen edge.
            item(content = `ComposableSingletons$ProfileContentScreenKt`.bottomSpacer)
        }
        // The indicator is aligned to the top centre of the Box and overlays the list instead of
        // taking a row in it.
        PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * Lays out the optional close control at the start and the overflow menu at the end of one
 * full-width row.
 */
@Composable
private fun TopRow(viewEntity: ProfileView, dispatch: (ProfileEvent) -> Unit) {
    // The open flag uses plain remember, so the menu comes back closed after a configuration
    // change.
    var menuOpen by remember { mutableStateOf(false) }
    Row(Modifier.fillMaxWidth().padding(Dimens.space8), verticalAlignment = Alignment.CenterVertically) {
        // CloseRow is only shown when publicProfile is true.
        if (viewEntity.publicProfile) CloseRow(dispatch)
        // The weighted spacer takes all free width, which keeps the menu button at the end even
        // when CloseRow is absent.
        Spacer(Modifier.weight(1f))
        // The menu button and its dropdown exist only when there is at least one context action.
        // The Box anchors the dropdown to the button.
        if (viewEntity.contextActions.isNotEmpty()) Box {
            IconButton(onClick = { menuOpen = true }) {
                Icon(Icons.Filled.MoreVert, contentDescription = "more", tint = MaterialTheme.colors.textTitlePrimary)
            }
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                viewEntity.contextActions.forEach { action ->
                    ContextMenuItem(iconRes = action.icon, title = action.name) {
                        // The menu is closed before the deep link is dispatched, so it does not
                        // stay open over whatever the link opens.
                        menuOpen = false
                        dispatch(ProfileEvent.OpenDeepLink(action.actionUrl))
                    }
                }
            }
        }
    }
}

/**
 * Stacks the header parts in a centred column with equal gaps. Each optional part is simply
 * skipped when it is null.
 */
@Composable
private fun Header(header: ProfileHeaderViewEntity) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Dimens.space8),
    ) {
        // The avatar is clipped to a circle 96 dp wide, the same size as the avatar placeholder on
        // the loading screen.
        PlayerAvatar(Modifier.size(96.dp).clip(CircleShape), dto = header.avatar)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Dimens.space8)) {
            Text(header.name, style = MaterialTheme.typography.h5, color = MaterialTheme.colors.textTitlePrimary)
            // Badges follow the name in the same row. A badge whose colour is missing or
            // unreadable falls back to the theme's secondary colour.
            header.badges.forEach { badge ->
                Text(
                    badge.name,
                    Modifier.clip(RoundedCornerShape(Dimens.space4))
                        .background(colorOf(badge.color) ?: MaterialTheme.colors.secondary)
                        .padding(horizontal = Dimens.space4),
                    style = MaterialTheme.typography.caption,
                    color = Color.White,
                )
            }
        }
        // UNKNOWN is hidden. Any other status shows its enum name lower-cased with the first
        // letter capitalised, so a constant such as ABC_DEF appears as Abc_def, with the
        // underscore kept.
        header.activityStatus?.takeIf { it != app.cranberry.main.profile.api.dto.ActivityStatus.UNKNOWN }?.let {
            Text(it.name.lowercase().replaceFirstChar(Char::uppercase), color = MaterialTheme.colors.textSecondary)
        }
        header.subtitle?.let { Text(it, color = MaterialTheme.colors.textSecondary) }
        header.bio?.let { Text(it, color = MaterialTheme.colors.textTitlePrimary, textAlign = TextAlign.Center) }
        // Statistics share the full width evenly, each showing its value above its name.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            header.stats.forEach { stat ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(stat.value, style = MaterialTheme.typography.h6, color = MaterialTheme.colors.textTitlePrimary)
                    Text(stat.name, style = MaterialTheme.typography.caption, color = MaterialTheme.colors.textSecondary)
                }
            }
        }
    }
}

@Composable
private fun SectionTitle(title: String) {
    Text(
        title,
        Modifier.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.space8),
        style = MaterialTheme.typography.h6,
        color = MaterialTheme.colors.textTitlePrimary,
    )
}

/** A section's rows: grids two or three cells wide, lists one row a cell. */
private fun LazyListScope.sectionItems(section: ProfileSectionEntity, dispatch: (ProfileEvent) -> Unit) {
    // Each case adds its own lazy items. UnknownSectionView adds nothing, so an unrecognised
    // component takes up no space under its section title.
    when (section) {
        is ProfileSectionEntity.CategoryGridView -> section.cells.chunked(2).forEach { row ->
            item {
                // Category cells go two to a row, so five cells give rows of 2, 2 and 1. The last
                // row still reserves two columns, so its single cell keeps half the width.
                GridRow(row.size, 2) { index ->
                    val cell = row[index]
                    // A cell with an unreadable background colour gets null here, and Cell then
                    // uses the surface colour.
                    Cell(colorOf(cell.backgroundColor)) {
                        // The name and the value share the cell's font colour. Each falls back to
                        // the primary title colour when that colour is missing or unreadable.
                        Text(cell.name, color = colorOf(cell.fontColor) ?: MaterialTheme.colors.textTitlePrimary)
                        Text(cell.subtitle, style = MaterialTheme.typography.caption, color = MaterialTheme.colors.textSecondary)
                        Text(cell.value, style = MaterialTheme.typography.h6, color = colorOf(cell.fontColor) ?: MaterialTheme.colors.textTitlePrimary)
                    }
                }
            }
        }
        is ProfileSectionEntity.FactsGridView -> section.cells.chunked(2).forEach { row ->
            item {
                // Fact cells also go two to a row and always use the default cell background.
                GridRow(row.size, 2) { index ->
                    Cell(null) {
                        Text(row[index].value, style = MaterialTheme.typography.h6, color = MaterialTheme.colors.textTitlePrimary)
                        Text(row[index].name, style = MaterialTheme.typography.caption, color = MaterialTheme.colors.textSecondary)
                    }
                }
            }
        }
        is ProfileSectionEntity.MedalGridView -> section.medals.chunked(3).forEach { row ->
            item {
                // Medals go three to a row, so seven medals give rows of 3, 3 and 1. Tapping one
                // dispatches a Navigate event with a MedalNavigationDestination built from that
                // medal.
                GridRow(row.size, 3) { index -> Medal(row[index]) { dispatch(ProfileEvent.Navigate(MedalNavigationDestination(it))) } }
            }
        }
        is ProfileSectionEntity.LeaderboardListView -> section.cells.forEach { cell ->
            item {
                // Each leaderboard cell becomes its own list item rather than being grouped into
                // rows like the grids.
                Row(
                    Modifier.fillMaxWidth()
                        .clickable(enabled = cell.actionUrl != null) { cell.actionUrl?.let { dispatch(ProfileEvent.OpenDeepLink(it)) } }
                        .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.space8),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(Dimens.space12),
                ) {
                    // The icon is shown as text in h6 style, not as an image resource.
                    Text(cell.icon, style = MaterialTheme.typography.h6)
                    // The weighted middle column takes the free width and pushes the value text to
                    // the end of the row.
                    Column(Modifier.weight(1f)) {
                        Text(cell.title, color = MaterialTheme.colors.textTitlePrimary)
                        Text(cell.subtitle, style = MaterialTheme.typography.caption, color = MaterialTheme.colors.textSecondary)
                    }
                    Text(cell.value, style = MaterialTheme.typography.h6, color = colorOf(cell.color) ?: MaterialTheme.colors.textTitlePrimary)
                }
            }
        }
        ProfileSectionEntity.UnknownSectionView -> Unit
    }
}

/**
 * Lays out one row of a grid with a fixed number of equal columns, of which only the first count
 * are filled.
 */
@Composable
private fun GridRow(count: Int, columns: Int, cell: @Composable (Int) -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.space4),
        horizontalArrangement = Arrangement.spacedBy(Dimens.space8),
    ) {
        // All columns boxes are always created, even past count. This keeps the cells the same
        // width from row to row, with empty boxes holding the spare slots of a short last row.
        repeat(columns) { index ->
            Box(Modifier.weight(1f)) { if (index < count) cell(index) }
        }
    }
}

/**
 * Wraps cell content in a rounded, padded card. The theme's surface colour is used when no
 * background is given.
 */
@Composable
private fun Cell(background: Color?, content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.space12))
            .background(background ?: MaterialTheme.colors.surface)
            .padding(Dimens.space12),
    ) { content() }
}

/**
 * Shows a medal's image over its name and passes the medal to onClick when tapped.
 */
@Composable
private fun Medal(medal: MedalEntity, onClick: (MedalEntity) -> Unit) {
    // clickable comes before the padding, so the padded border is part of the tap area too.
    Column(
        Modifier.fillMaxWidth().clickable { onClick(medal) }.padding(Dimens.space4),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AsyncImage(model = medal.icon?.url, contentDescription = medal.name, modifier = Modifier.size(56.dp))
        Text(medal.name, style = MaterialTheme.typography.caption, color = MaterialTheme.colors.textTitlePrimary)
    }
}

/** A server colour such as "#F21B6A"; null when absent or unreadable. */
internal fun colorOf(hex: String?): Color? = hex?.let { runCatching { Color(parseColor(it)) }.getOrNull() }
