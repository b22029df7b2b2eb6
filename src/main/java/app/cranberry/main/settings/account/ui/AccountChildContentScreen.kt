/*
 * Lays out the Account settings page as one lazy list: a title, the player's display name and
 * @username, a card of four field rows, and a card with log out and delete. Every row only
 * dispatches an AccountAction. The screen keeps no state of its own and reads everything from the
 * view entity. Card is shared with the privacy screen, so a change to its shape or background
 * shows there too.
 */
package app.cranberry.main.settings.account.ui

import accountview.AccountViewEntity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.cranberry.design.R
import app.cranberry.design.getButtonSecondaryBackground
import app.cranberry.main.common.ui.SettingsRow
import app.cranberry.main.settings.SettingsField
import app.cranberry.main.settings.account.AccountAction
import app.cranberry.main.settings.general.ui.RowDivider
import app.design.theme.Dimens
import app.design.theme.Shapes

/**
 * The signed-in player, the account fields that open their edit screens, and log out and delete.
 */
@Composable
internal fun AccountChildContentScreen(
    viewEntity: AccountViewEntity,
    dispatch: (AccountAction) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding)) {
        item(content = `ComposableSingletons$AccountChildContentScreenKt`.titleItemLambda)
        item(content = `ComposableSingletons$AccountChildContentScreenKt`.spacerItemLambda)
        // Both names fall back to empty when null, so a missing username still renders a lone "@".
        item {
            Text(text = viewEntity.displayName.orEmpty(), style = MaterialTheme.typography.titleMedium)
            Text(text = "@" + viewEntity.username.orEmpty(), style = MaterialTheme.typography.bodyMedium)
        }
        item(content = `ComposableSingletons$AccountChildContentScreenKt`.spacerItemLambda)
        item {
            // Each SettingsField used here is also a branch of the edit screen's when over
            // viewEntity.type, so the two lists must stay in step.
            Card {
                FieldRow(SettingsField.EMAIL, R.string.app_settings_account_email_title, dispatch)
                RowDivider()
                FieldRow(SettingsField.PHONE_NUMBER, R.string.app_settings_account_phone_title, dispatch)
                RowDivider()
                FieldRow(SettingsField.PASSWORD, R.string.app_settings_account_password_title, dispatch)
                RowDivider()
                FieldRow(SettingsField.LOCATION, R.string.app_settings_account_location_title, dispatch)
            }
        }
        item(content = `ComposableSingletons$AccountChildContentScreenKt`.spacerItemLambda)
        item {
            Card {
                // Both rows use the same account icon and differ only in their label and the
                // action they dispatch.
                SettingsRow(
                    leadingIconRes = R.drawable.ic_account,
                    text = stringResource(R.string.app_settings_account_logout_title),
                    onClick = { dispatch(AccountAction.Logout) },
                )
                RowDivider()
                SettingsRow(
                    leadingIconRes = R.drawable.ic_account,
                    text = stringResource(R.string.app_settings_account_delete_title),
                    onClick = { dispatch(AccountAction.Delete) },
                )
            }
        }
    }
}

@Composable
private fun FieldRow(field: SettingsField, titleRes: Int, dispatch: (AccountAction) -> Unit) {
    // The title is resolved here, in composition, because the click lambda cannot call
    // stringResource; ChangeField therefore carries the localised text rather than the resource
    // id.
    val title = stringResource(titleRes)
    SettingsRow(leadingIconRes = R.drawable.ic_document_outlined, text = title, onClick = {
        dispatch(AccountAction.ChangeField(field, title))
    })
}

@Composable
internal fun Card(content: @Composable () -> Unit) {
    // Clip and background use the same card shape, so both the fill and anything the children draw
    // stop at the rounded corners.
    Column(
        modifier = Modifier
            .clip(Shapes.rounded.card)
            .background(getButtonSecondaryBackground(MaterialTheme.colorScheme), Shapes.rounded.card)
    ) { content() }
}
