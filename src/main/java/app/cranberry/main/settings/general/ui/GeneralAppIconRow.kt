/*
 * Draws a single settings row for the app icon option inside a rounded card; on tap it forwards
 * GeneralAction.OpenAppIcon to the caller, then reports the app_icon tap to the given
 * SettingsTapHandler.
 */
package app.cranberry.main.settings.general.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource

import app.cranberry.design.R
import app.cranberry.design.getButtonSecondaryBackground
import app.cranberry.main.common.ui.SettingsRow
import app.cranberry.main.settings.SettingsTapAction
import app.cranberry.main.settings.general.GeneralAction

import analytics.SettingsTapHandler

import app.design.theme.Shapes

@Composable
internal fun GeneralAppIconRow(
    onAction: (GeneralAction) -> Unit,
    tapHandler: SettingsTapHandler
) {
    // Clipping comes before the background, so anything drawn inside, including the row, stays
    // within the rounded card shape.
    Row(
        modifier = Modifier
            .clip(Shapes.rounded.card)
            .background(
                color = getButtonSecondaryBackground(MaterialTheme.colorScheme),
                shape = Shapes.rounded.card
            )
    ) {
        SettingsRow(
            leadingIconRes = R.drawable.ic_paint_outlined,
            text = stringResource(R.string.app_settings_appicon_title),
            onClick = {
                onAction(GeneralAction.OpenAppIcon)
                tapHandler.onTap(SettingsTapAction.app_icon)
            }
        )
    }
}
