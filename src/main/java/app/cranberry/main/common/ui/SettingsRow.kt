/*
 * Provides the two kinds of settings card row: a plain tappable row, and a row with a switch. Both
 * delegate to one private layout that places the icon, then the text, then a trailing slot. The
 * plain row passes an empty trailing slot and makes the whole row clickable. The toggle row puts a
 * Switch in the slot and leaves the row itself not clickable.
 */
package app.cranberry.main.common.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.cranberry.design.accent
import app.cranberry.design.iconPrimary
import app.cranberry.design.textTitlePrimary
import app.design.theme.Dimens

/**
 * A settings card row: icon and text; a tap anywhere on it calls [onClick].
 */
@Composable
fun SettingsRow(
    modifier: Modifier = Modifier,
    @DrawableRes leadingIconRes: Int,
    text: String,
    onClick: () -> Unit,
) {
    // Clickable is applied before the layout's padding, so the tap area includes the padding. The
    // trailing slot is empty.
    SettingsRowContent(modifier.clickable(onClick = onClick), leadingIconRes, text) {}
}

/**
 * A settings card row with a switch at its end showing [checked]; flipping it calls
 * [onCheckedChange] with the new value.
 */
@Composable
fun SettingsToggleRow(
    modifier: Modifier = Modifier,
    @DrawableRes leadingIconRes: Int,
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Only the switch reacts to touch here. It shows the caller's checked value, so the caller
    // must store the new value for the switch to move.
    SettingsRowContent(modifier, leadingIconRes, text) {
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(checkedThumbColor = MaterialTheme.colors.accent),
        )
    }
}

/**
 * The layout shared by both rows: a full-width row of a 24 dp icon, a gap, the text and then the
 * trailing content, with the caller's modifier applied first.
 */
@Composable
private fun SettingsRowContent(
    modifier: Modifier,
    @DrawableRes leadingIconRes: Int,
    text: String,
    trailing: @Composable () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = Dimens.rowPadding, vertical = Dimens.space12),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = leadingIconRes),
            contentDescription = null,
            modifier = Modifier.size(Dimens.space24),
            tint = MaterialTheme.colors.iconPrimary,
        )
        Spacer(modifier = Modifier.width(Dimens.space12))
        // The text takes all remaining width, which pushes the trailing content to the row's end.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.textTitlePrimary,
            style = MaterialTheme.typography.body1,
        )
        trailing()
    }
}
