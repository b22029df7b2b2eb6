/*
 * Draws one tappable bottom sheet row: an optional tinted icon followed by a title, centred
 * horizontally as a group. A disabled row is dimmed and ignores taps, but keeps its click handler.
 */
package app.cranberry.main.confirmation_bottomsheet.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.MaterialTheme
import app.cranberry.design.getAccent
import app.design.theme.Dimens

@Composable
fun RowContent(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    iconTint: Color = MaterialTheme.colorScheme.getAccent(),
    title: String,
    titleColor: Color = MaterialTheme.colorScheme.onSurface,
    // Not used by the layout.
    flag: Boolean? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Alpha and padding come after clickable, so the tap area also covers the 24 dp padding.
    Row(
        modifier = modifier
            .clickable {
                // The clickable modifier stays attached when disabled, so the row still gives
                // touch feedback and only the callback is skipped.
                if (enabled)
                    onClick()
            }
            .alpha(if (enabled) 1f else 0.33f)
            .padding(horizontal = Dimens.space24, vertical = Dimens.space24),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Equal weighted spacers at both ends split the leftover width evenly, which centres the
        // icon and title together. TextAlign.Center alone would only centre lines within the
        // text's own width.
        Spacer(Modifier.weight(1f))
        if (icon != null) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "icon",
                modifier = Modifier
                    .size(22.dp)
                    .align(Alignment.CenterVertically),
                tint = iconTint
            )
            // The 12 dp gap is added only when there is an icon, so a title-only row has no
            // leading offset.
            Spacer(Modifier.width(Dimens.space12))
        }
        Text(
            text = title,
            color = titleColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge.copy(
                fontSize = 18.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
        )
        Spacer(Modifier.weight(1f))
    }
}
