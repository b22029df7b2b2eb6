/*
 * Renders a titled section of chat cells from a ChatListViewEntity, filtered by a search query.
 * ChatList keeps only the items whose title contains the query, ignoring case. It draws nothing
 * when no item matches and hides the section title while searching, then lays out one ChatCell per
 * remaining item. Each ChatCell shows a clickable avatar, an optional uppercase subtitle above a
 * one-line title, and a small trailing button, with the click behaviour supplied by the item's
 * view entity.
 */
package app.cranberry.main.social.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.cranberry.main.common.ui.ButtonSize
import app.cranberry.main.common.ui.ButtonView
import app.cranberry.main.common.ui.PlayerAvatar

import p9.ChatListComponent

import app.design.theme.Dimens

import theme.CranberryTheme
import theme.border
import theme.shapes
import theme.text
import theme.titleMedium
import theme.titleSmall

@Composable
fun ChatList(
    modifier: Modifier = Modifier.fillMaxWidth(),
    viewEntity: ChatListComponent.ChatListViewEntity,
    isSearching: Boolean,
    searchQuery: String
) {
    // An empty searchQuery matches every title, because contains("") is true, so with no query the
    // full list is kept; for example, the query "ann" keeps "Anna" and "JoANN" but drops "Bob".
    val items = viewEntity.items.filter { it.title.contains(searchQuery, ignoreCase = true) }

    // When the filter leaves no items, neither the title nor the column is composed, so the
    // section takes no space at all.
    if (items.isNotEmpty()) {
        Column(
            modifier = modifier
        ) {
            // While searching, the section header and the spacer below it are left out, so the
            // matching cells start at the top of the section.
            if (!isSearching) {
                Row {
                    Text(
                        text = viewEntity.title,
                        style = CranberryTheme.typography.titleMedium,
                        color = CranberryTheme.colors.text
                    )
                    Spacer(modifier = Modifier.weight(1f))
                }
                Spacer(modifier = Modifier.height(Dimens.space16))
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(Dimens.space8, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxSize()
            ) {
                // Cells are composed in filtered order without keys, so each cell's identity in
                // composition follows its position in the filtered list.
                for (item in items) {
                    ChatCell(
                        modifier = Modifier.fillMaxWidth(),
                        viewEntity = item
                    )
                }
            }
        }
    }
}

@Composable
fun ChatCell(
    modifier: Modifier = Modifier,
    viewEntity: ChatListComponent.ChatListViewEntity.ChatItemViewEntity
) {
    // The border is applied before the padding, so the 20 dp inset sits inside the outline, which
    // uses the theme border colour at 30% opacity.
    Row(
        modifier = modifier
            .border(
                width = 1.dp,
                color = CranberryTheme.colors.border.copy(alpha = 0.3f),
                shape = CranberryTheme.shapes.large
            )
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The border and clip come before clickable, so the click indication is confined to the 48
        // dp circle rather than a square.
        PlayerAvatar(
            dto = viewEntity.avatar,
            modifier = Modifier
                .size(48.dp)
                .border(
                    BorderStroke(1.dp, Color.White.copy(alpha = 0.1f)),
                    CircleShape
                )
                .clip(CircleShape)
                .clickable(
                    onClick = { viewEntity.onAvatarClick() }
                ),
        )

        Spacer(modifier = Modifier.width(Dimens.space16))

        // weight(1f) gives the text column only the width left after the avatar, the spacers and
        // the button, so long text is limited to one line instead of pushing the button out of the
        // row.
        Column(
            modifier = Modifier
                .weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            // The subtitle line is composed only when subtitle is non-null. It is uppercased, set
            // at 12 sp in the border colour, and ellipsized to one line.
            viewEntity.subtitle?.let {
                Text(
                    text = it.uppercase(),
                    style = CranberryTheme.typography.titleSmall.copy(
                        fontSize = 12.sp
                    ),
                    color = CranberryTheme.colors.border,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // maxLines = 1 with no overflow argument, so a long title is cut off at the end of its
            // line without an ellipsis.
            Text(
                text = viewEntity.title,
                style = CranberryTheme.typography.titleMedium,
                color = CranberryTheme.colors.text,
                maxLines = 1
            )
        }

        Spacer(modifier = Modifier.width(Dimens.space16))

        // The button's content and behaviour come entirely from viewEntity.button, and it is drawn
        // in the small size.
        ButtonView(
            viewEntity = viewEntity.button,
            size = ButtonSize.SMALL,
            modifier = Modifier
        )
    }
}
