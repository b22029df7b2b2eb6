/*
 * Shows the logout confirmation sheet: a centered title and subtitle above a rounded card with two
 * tappable action rows. The composable holds no state of its own. A click on a row only sends a
 * fixed action through the dispatch callback, so the caller decides what the logout does.
 */
package app.cranberry.main.confirmation_bottomsheet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.cranberry.design.R
import app.cranberry.design.getTextHigh
import app.cranberry.design.textSecondary
import app.cranberry.main.confirmation_bottomsheet.ConfirmationBottomSheetAction
import app.design.theme.Colors
import app.design.theme.Dimens
import app.design.theme.Shapes

/**
 * dispatch is never called during composition; it runs once per click, with LogoutThisDevice from
 * the first row and LogoutOtherDevices from the second.
 */
@Composable
fun ConfirmationBottomSheetLogoutScreen(
    dispatch: (ConfirmationBottomSheetAction) -> Unit
) {
    // Each heading fills this full-width column, so TextAlign.Center centers the text across the
    // whole sheet and not just within the text's own width.
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.app_settings_account_logout_title),
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.getTextHigh(),
            modifier = Modifier.fillMaxWidth()
        )

        // The smaller body style and secondary color rank the subtitle below the title.
        Text(
            text = stringResource(R.string.app_settings_account_logout_alert_subtitle),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.textSecondary(),
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(Dimens.space16))

        // Padding comes first in the modifier chain, so the card is inset by space16 on each side
        // before the shape applies. The clip trims any drawing by the rows to the same rounded
        // shape as the background.
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.space16)
                .clip(shape = Shapes.medium)
                .background(
                    color = Colors.surface,
                    shape = Shapes.medium
                ),
            horizontalAlignment = Alignment.Start
        ) {

            // The first row logs out only the current device.
            RowContent(
                title = stringResource(R.string.app_settings_account_logout_alert_action_single),
                titleColor = Colors.textAction,
                onClick = { dispatch(ConfirmationBottomSheetAction.LogoutThisDevice) }
            )

            // Thin separator line between the two actions
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.space16)
                    .background(Colors.swatch10)
            )

            // The separator above puts padding before its background, so the 1.dp line is drawn
            // inset by space16 from the card edges instead of spanning the full card width.
            RowContent(
                title = stringResource(R.string.app_settings_account_logout_alert_action_other),
                titleColor = Colors.textAction,
                onClick =  { dispatch(ConfirmationBottomSheetAction.LogoutOtherDevices) }
            )

        }
    }
}
