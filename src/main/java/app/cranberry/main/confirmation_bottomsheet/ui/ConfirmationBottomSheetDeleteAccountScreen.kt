/*
 * Renders the delete-account confirmation content of a bottom sheet: a centered title and
 * subtitle, then a rounded card holding two tappable rows. The composable keeps no state of its
 * own. Each row only hands a ConfirmationBottomSheetAction to the caller's dispatch, and the
 * caller decides what deleting or logging out actually does.
 */
package app.cranberry.main.confirmation_bottomsheet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.cranberry.design.R
import app.cranberry.main.confirmation_bottomsheet.ConfirmationBottomSheetAction

import app.design.theme.Colors
import app.design.theme.Dimens
import app.design.theme.Shapes

import theme.CranberryMaterialAppTheme

/**
 * Stateless entry point; the caller must supply dispatch, which receives DeleteAccount or
 * LogoutInstead once per row tap.
 */
@Composable
fun ConfirmationBottomSheetDeleteAccountScreen(dispatch:(ConfirmationBottomSheetAction) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title and subtitle fill the width so that TextAlign.Center centers each wrapped line of
        // text, not just the text box.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.app_settings_account_delete_title),
            color = CranberryMaterialAppTheme.colors.textColor,
            style = CranberryMaterialAppTheme.typography.label,
            textAlign = TextAlign.Center,
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.app_settings_account_delete_alert_subtitle),
            color = CranberryMaterialAppTheme.colors.subtitleTextColor,
            style = CranberryMaterialAppTheme.typography.title,
            textAlign = TextAlign.Center,
        )
        // Separates the text block from the action card by Dimens.space16.
        Spacer(modifier = Modifier.height(Dimens.space16))
        // The card is inset by space16 on both sides; clipping with the same shape as the
        // background keeps anything the rows draw inside the rounded corners.
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.space16)
                .clip(Shapes.roundedShapes.medium)
                .background(color = Colors.surface, shape = Shapes.roundedShapes.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Destructive row, tinted Colors.error; tapping only dispatches DeleteAccount and
            // performs no deletion here.
            RowContent(
                title = stringResource(id = R.string.app_settings_account_delete_alert_action_delete),
                titleColor = Colors.error,
                onClick = {
                   dispatch(ConfirmationBottomSheetAction.DeleteAccount)
                }
            )
            // Thin line separating the two actions
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.space16)
                    .background(color = Colors.swatch10)
            )
            // Alternative row in the normal text color; the separator above it is inset from the
            // card edges because its padding comes before background in the modifier chain.
            RowContent(
                title = stringResource(id = R.string.app_settings_account_delete_alert_action_logout),
                titleColor = CranberryMaterialAppTheme.colors.textColor,
                onClick = {
                    dispatch(ConfirmationBottomSheetAction.LogoutInstead)
                }
            )
        }
    }
}
