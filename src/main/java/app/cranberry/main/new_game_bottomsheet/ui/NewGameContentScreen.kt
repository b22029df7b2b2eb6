/*
 * Renders the new-game sheet as one lazy column of sections, driven by a NewGameViewEntity and its
 * observable states. Taps become NewGameAction values for dispatch. Challenges from the carousel
 * or the search results, and the random button, first report their source through onKickoff. The
 * view entity's loading states disable the random and play buttons, and the suggestion carousel
 * appears only when it has entries. SectionTitle and InstalledApp are small shared pieces.
 * avatarOrInitials gives players without an avatar one made from their name's initials.
 */
package app.cranberry.main.new_game_bottomsheet.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cranberry.data.dto.AvatarDto
import app.cranberry.data.dto.PlayerDto
import app.cranberry.design.R
import app.cranberry.design.textFieldBackground
import app.cranberry.design.textFieldContent
import app.cranberry.design.textFieldPlaceholder
import app.cranberry.design.textSecondary
import app.cranberry.design.textTitlePrimary
import app.cranberry.design.ui.button.AppButton
import app.cranberry.design.ui.button.Button
import app.cranberry.design.ui.button.FilledTonalButton
import app.cranberry.main.common.ui.PlayerAvatar
import app.cranberry.main.new_game_bottomsheet.NewGameAction
import app.cranberry.main.new_game_bottomsheet.NewGameSource
import app.design.theme.Dimens
import app.newgame.NewGameInstalledApp
import app.newgame.NewGameViewEntity

/**
 * The new-game sheet: a random opponent, suggested opponents, the player search with its results,
 * and invites through the installed apps or the share sheet. [onKickoff] logs where a game began.
 */
@Composable
internal fun NewGameContentScreen(
    viewEntity: NewGameViewEntity,
    dispatch: (NewGameAction) -> Unit,
    onKickoff: (NewGameSource) -> Unit,
) {
    // Shared by the carousel and the search rows, so both log their source and then send a
    // challenge carrying the player's id.
    val challenge = { player: PlayerDto, source: NewGameSource ->
        onKickoff(source)
        dispatch(NewGameAction.Challenge(player.id))
    }
    // Everything, headings included, is a lazy item, so the whole sheet scrolls as one list.
    LazyColumn(
        modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
    ) {
        item {
            Column(Modifier.padding(horizontal = Dimens.screenPadding), verticalArrangement = Arrangement.spacedBy(Dimens.space8)) {
                // The view entity's title is used when present; otherwise the default string is
                // used.
                SectionTitle(viewEntity.title ?: stringResource(R.string.app_newgame_title))
                // Disabled while a random match is loading, so repeated taps send no further
                // Random actions until that state clears.
                AppButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.app_newgame_random_title),
                    enabled = !viewEntity.randomLoadingState.value,
                    onClick = {
                        onKickoff(NewGameSource.RANDOM)
                        dispatch(NewGameAction.Random)
                    },
                )
            }
        }
        // With no suggestions, both the heading and the row are left out rather than shown empty.
        if (viewEntity.carouselState.isNotEmpty()) {
            item { SectionTitle(stringResource(R.string.app_newgame_suggestions_title), Modifier.padding(horizontal = Dimens.screenPadding)) }
            item {
                LazyRow(
                    contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = Dimens.screenPadding),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.space12),
                ) {
                    // Keyed by player id, so each suggested player must appear only once, because
                    // duplicate lazy keys clash.
                    items(viewEntity.carouselState, key = { it.player.id }) { item ->
                        Column(
                            modifier = Modifier.width(88.dp).clickable { challenge(item.player, NewGameSource.CAROUSEL) },
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Players without an avatar get initials from at most the first two
                            // words of their name. "Red Fox Team" gives "RF". Blanks from repeated
                            // spaces are skipped, so " Red  " gives "R". A blank name gives empty
                            // initials.
                            PlayerAvatar(Modifier.size(56.dp).clip(CircleShape), dto = item.player.avatarOrInitials())
                            Text(item.player.name, color = MaterialTheme.colors.textTitlePrimary, maxLines = 1, overflow = TextOverflow.Ellipsis)
                            // The reason line appears only when the item has a subtitle.
                            item.subtitle?.let {
                                Text(it, color = MaterialTheme.colors.textSecondary, style = MaterialTheme.typography.caption, maxLines = 1)
                            }
                        }
                    }
                }
            }
        }
        item {
            // The field is controlled: its text comes from searchQueryState, and each keystroke
            // goes out as SearchChanged. A change therefore shows only once the view model writes
            // it back to that state.
            TextField(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding),
                value = viewEntity.searchQueryState.value,
                onValueChange = { dispatch(NewGameAction.SearchChanged(it)) },
                placeholder = searchPlaceholderLambda,
                leadingIcon = searchIconLambda,
                singleLine = true,
                // The colours of the app's other text fields, on the dark palette.
                colors = TextFieldDefaults.colors(
                    focusedTextColor = MaterialTheme.colors.textFieldContent,
                    unfocusedTextColor = MaterialTheme.colors.textFieldContent,
                    focusedContainerColor = MaterialTheme.colors.textFieldBackground,
                    unfocusedContainerColor = MaterialTheme.colors.textFieldBackground,
                    cursorColor = MaterialTheme.colors.textFieldContent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    focusedPlaceholderColor = MaterialTheme.colors.textFieldPlaceholder,
                    unfocusedPlaceholderColor = MaterialTheme.colors.textFieldPlaceholder,
                ),
            )
        }
        // Search results follow the field as separate lazy items, keyed by player id.
        items(viewEntity.resultsState, key = { it.id }) { player ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Dimens.space12),
            ) {
                // Tapping the avatar opens the profile by username, while the play button beside
                // it challenges by id.
                PlayerAvatar(
                    Modifier.size(40.dp).clip(CircleShape).clickable { dispatch(NewGameAction.OpenProfile(player.username)) },
                    dto = player.avatarOrInitials(),
                )
                Column(Modifier.weight(1f)) {
                    Text(player.name, color = MaterialTheme.colors.textTitlePrimary, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text("@" + player.username, color = MaterialTheme.colors.textSecondary, style = MaterialTheme.typography.caption)
                }
                // The invite loading flag is shared, so while a challenge is in flight every
                // result's button is disabled and shows loading.
                FilledTonalButton(
                    text = stringResource(R.string.app_newgame_play_button),
                    enabled = !viewEntity.inviteLoadingState.value,
                    loading = viewEntity.inviteLoadingState.value,
                    onClick = { challenge(player, NewGameSource.SEARCH) },
                )
            }
        }
        item {
            Column(Modifier.padding(horizontal = Dimens.screenPadding), verticalArrangement = Arrangement.spacedBy(Dimens.space8)) {
                SectionTitle(stringResource(R.string.app_newgame_invite_title))
                Row(horizontalArrangement = Arrangement.spacedBy(Dimens.space12), verticalAlignment = Alignment.CenterVertically) {
                    // There is one round button per installed app, and each invites through that
                    // app's package. The share button sends Invite without a package.
                    viewEntity.installedAppState.forEach { app -> InstalledApp(app) { dispatch(NewGameAction.Invite(app.appPackage)) } }
                    Button(title = stringResource(R.string.app_newgame_share_button), onClick = { dispatch(NewGameAction.Invite()) })
                }
            }
        }
    }
}

@Composable
private fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    // Gives all section headings one h6 style in the title colour.
    Text(text, modifier, color = MaterialTheme.colors.textTitlePrimary, style = MaterialTheme.typography.h6)
}

/**
 * Draws a 48 dp circle in the app's background colour holding its 28 dp icon; the app's name
 * serves as the content description.
 */
@Composable
private fun InstalledApp(app: NewGameInstalledApp, onClick: () -> Unit) {
    Box(
        modifier = Modifier.size(48.dp).clip(CircleShape).background(app.backgroundColor).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(painterResource(app.icon), contentDescription = app.name, modifier = Modifier.size(28.dp))
    }
}

/** The player's avatar, or their initials when they have none. */
private fun PlayerDto.avatarOrInitials(): AvatarDto =
    avatar ?: AvatarDto(altText = name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1) })
