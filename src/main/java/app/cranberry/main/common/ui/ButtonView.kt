/*
 * Draws a clickable, rounded button row from a ButtonViewEntity. The entity supplies the style, an
 * optional icon, optional text and the click handler. ButtonSize picks the padding, and
 * ButtonWidth decides whether the content is centered across the available width. Private mappers
 * turn the DTO icon into a drawable id, and turn the style into background and text colors. Those
 * two colors are chosen separately: SECONDARY gets a translucent accent background with accent
 * text, while PRIMARY pairs a solid accent background with the enabled content color from
 * buttonColors.
 */
package app.cranberry.main.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.cranberry.data.dto.ButtonDto
import app.cranberry.design.R
import app.cranberry.design.accent
import app.cranberry.design.textTitlePrimary
import app.cranberry.design.ui.button.buttonColors

import app.design.theme.Dimens

import app.viewentity.ButtonViewEntity

@Composable
internal fun ButtonView(
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.DEFAULT,
    width: ButtonWidth = ButtonWidth.DEFAULT,
    viewEntity: ButtonViewEntity,
) {
    // Destructures a (vertical, horizontal) pair from the Dimens tokens. For example, SMALL yields
    // space8 vertically and space16 horizontally.
    val (verticalPadding, horizontalPadding) = when (size) {
        ButtonSize.SMALL -> Dimens.space8 to Dimens.space16
        ButtonSize.DEFAULT -> Dimens.space16 to Dimens.space24
        ButtonSize.LARGE -> Dimens.space12 to Dimens.space16
    }

    // Modifier order matters here. Clipping comes before clickable so the ripple stays inside the
    // rounded shape. Clickable comes before padding so taps on the padding also trigger onClick,
    // and the padding insets the content inside the colored background.
    Row(
        modifier = modifier
            .clip(MaterialTheme.shapes.small)
            .background(
                color = mapButtonColor(viewEntity.style),
                shape = MaterialTheme.shapes.small
            )
            .clickable { viewEntity.onClick() }
            .padding(
                horizontal = horizontalPadding,
                vertical = verticalPadding
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In FULL mode, weighted spacers before and after the content make the Row take the
        // available width. The two equal spacers split the leftover width, which centers the icon
        // and text.
        if (width == ButtonWidth.FULL) {
            Spacer(modifier = Modifier.weight(1f))
        }

        // The icon and its following gap appear only when the entity has an icon. The tint is the
        // enabled content color whatever the style is.
        mapButtonIcon(viewEntity.icon)?.let { icon ->
            Icon(
                modifier = Modifier.size(32.dp),
                painter = painterResource(id = icon),
                contentDescription = null,
                tint = buttonColors().contentColor(true).value
            )

            Spacer(modifier = Modifier.width(Dimens.space8))
        }

        // Null text leaves an icon-only button, and the text color follows the style through
        // mapTextColor.
        viewEntity.text?.let { text ->
            Text(
                text = text,
                style = MaterialTheme.typography.button,
                color = mapTextColor(viewEntity.style)
            )
        }

        // This is the trailing half of the centering pair and must match the leading spacer, or
        // the content shifts off center.
        if (width == ButtonWidth.FULL) {
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Returns null for a missing icon, so ButtonView skips both the Icon and its spacer.
 */
private fun mapButtonIcon(
    icon: ButtonDto.Icon?
): Int? {
    return when (icon) {
        ButtonDto.Icon.PLUS -> R.drawable.ic_plus
        ButtonDto.Icon.PLAY -> R.drawable.ic_play
        null -> null
    }
}

@Composable
private fun mapButtonColor(
    style: ButtonDto.Style
): Color {
    // PRIMARY is solid accent and SECONDARY is accent at 0.2 alpha. Any other style falls back to
    // the title text color as the background.
    return when (style) {
        ButtonDto.Style.PRIMARY -> MaterialTheme.colors.accent
        ButtonDto.Style.SECONDARY -> MaterialTheme.colors.accent.copy(alpha = 0.2f)
        else -> MaterialTheme.colors.textTitlePrimary
    }
}

@Composable
private fun mapTextColor(
    style: ButtonDto.Style
): Color {
    // Only SECONDARY gets accent text, to contrast with its faint accent background. Every other
    // style uses the enabled content color from buttonColors.
    return when (style) {
        ButtonDto.Style.SECONDARY -> MaterialTheme.colors.accent
        else -> buttonColors().contentColor(true).value
    }
}
