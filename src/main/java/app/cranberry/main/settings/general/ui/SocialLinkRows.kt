/*
 * Defines the card of social links and RowDivider, a one-dp-high inset line that is also placed
 * between rows by NotificationSettingsRows.
 */
package app.cranberry.main.settings.general.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import app.cranberry.design.R
import app.cranberry.design.getButtonSecondaryBackground
import app.cranberry.main.common.ui.SettingsRow
import app.cranberry.main.settings.general.GeneralAction

import f9.SettingsTapHandler

import app.design.theme.Dimens
import app.design.theme.Shapes

/**
 * Three social link rows in one card-shaped column, separated by inset dividers.
 * The text of each row is a fixed brand name and is not looked up from resources.
 */
@Composable
internal fun SocialLinkRows(
    onAction: (GeneralAction) -> Unit,
    tapHandler: SettingsTapHandler
) {
    // Clipping to the card shape before painting keeps each row's contents within the rounded
    // corners.
    Column(
        modifier = Modifier
            .clip(Shapes.getRoundedShapes().getCardShape())
            .background(getButtonSecondaryBackground(MaterialTheme.colorScheme), Shapes.getRoundedShapes().getCardShape())
    ) {
        // Every row uses the ic_social icon. The rows differ only in their label and their handler
        // class, which fixes both the link and the tap action reported.
        SettingsRow(leadingIconRes = R.drawable.ic_social, text = "X", onClick = XLinkTap(onAction, tapHandler))
        RowDivider()
        SettingsRow(leadingIconRes = R.drawable.ic_social, text = "Instagram", onClick = InstagramLinkTap(onAction, tapHandler))
        RowDivider()
        SettingsRow(leadingIconRes = R.drawable.ic_social, text = "TikTok", onClick = TikTokLinkTap(onAction, tapHandler))
    }
}

@Composable
internal fun RowDivider() {
    // Modifier order sets the look. Height and full width size the spacer first, and the
    // horizontal padding then shrinks the area that background paints. The coloured line therefore
    // stops Dimens.getSpace16() short of each edge while the spacer still spans the full width.
    Spacer(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .padding(horizontal = Dimens.getSpace16())
            .background(MaterialTheme.colorScheme.secondaryContainer)
    )
}
