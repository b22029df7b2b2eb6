/*
 * Draws the settings entry that leads to the account screen: one SettingsRow inside a card-shaped
 * Row with the secondary button background. The tap goes to an AccountRowTap built from the
 * caller's onAction and tapHandler, which sends the open-account request and then reports the tap.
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
import app.cranberry.main.settings.general.GeneralAction

import f9.SettingsTapHandler

import app.design.theme.Shapes

@Composable
internal fun AccountRow(
    onAction: (GeneralAction) -> Unit,
    tapHandler: SettingsTapHandler
) {
    // Clip and background use the same card shape, so the row's contents are cut to the same
    // rounded corners that the fill paints.
    Row(
        modifier = Modifier
            .clip(Shapes.getRoundedShapes().getCardShape())
            .background(getButtonSecondaryBackground(MaterialTheme.colorScheme), Shapes.getRoundedShapes().getCardShape())
    ) {
        SettingsRow(
            leadingIconRes = R.drawable.ic_account,
            text = stringResource(R.string.app_settings_account_title),
            onClick = AccountRowTap(onAction, tapHandler),
        )
    }
}
