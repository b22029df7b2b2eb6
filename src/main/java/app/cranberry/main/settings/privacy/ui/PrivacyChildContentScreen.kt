/*
 * Builds the Privacy settings page as a lazy list: a title and intro, then one card with two
 * toggles and two rows that open edit screens. Toggles map the switch's boolean to a ToggleState
 * and dispatch ToggleField. Rows dispatch ChangeField with their SettingsField and resolved title.
 * Each toggle reads its own MutableState from the view entity and shows a shimmer in place of the
 * row while that state is LOADING.
 */
package app.cranberry.main.settings.privacy.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cranberry.design.R
import app.cranberry.design.ui.shimmer.ShimmerLoadingBar
import app.cranberry.main.common.ToggleState
import app.cranberry.main.common.ui.SettingsRow
import app.cranberry.main.common.ui.SettingsToggleRow
import app.cranberry.main.settings.SettingsField
import app.cranberry.main.settings.account.ui.Card
import app.cranberry.main.settings.general.ui.RowDivider
import app.cranberry.main.settings.privacy.PrivacyAction
import app.cranberry.main.settings.privacy.PrivacyField
import app.design.theme.Dimens
import entity.PrivacyViewEntity

/**
 * The analytics and activity-status toggles, and the challenge policy and blocked players, which
 * open their edit screens.
 */
@Composable
internal fun PrivacyChildContentScreen(
    viewEntity: PrivacyViewEntity,
    dispatch: (PrivacyAction) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding)) {
        item(content = `ComposableSingletons$PrivacyChildContentScreenKt`.titleItemLambda)
        item(content = `ComposableSingletons$PrivacyChildContentScreenKt`.introItemLambda)
        item {
            Card {
                Toggle(viewEntity.analytics, PrivacyField.ANALYTICS, R.string.app_settings_privacy_analytics_title, dispatch)
                RowDivider()
                Toggle(viewEntity.activityStatus, PrivacyField.ACTIVITY_STATUS, R.string.app_settings_privacy_activity_title, dispatch)
                RowDivider()
                FieldRow(SettingsField.INVITE_POLICY, R.string.app_settings_privacy_invites_title, dispatch)
                RowDivider()
                FieldRow(SettingsField.BLOCKED_PLAYERS, R.string.app_settings_privacy_blocked_title, dispatch)
            }
        }
        item(content = `ComposableSingletons$PrivacyChildContentScreenKt`.spacerItemLambda)
    }
}

@Composable
private fun Toggle(state: MutableState<ToggleState>, field: PrivacyField, titleRes: Int, dispatch: (PrivacyAction) -> Unit) {
    // Only LOADING hides the switch; while it does, the row cannot be toggled.
    if (state.value == ToggleState.LOADING) {
        ShimmerLoadingBar(Dimens.space56 * 4)
    } else {
        SettingsToggleRow(
            leadingIconRes = R.drawable.ic_privacy,
            text = stringResource(titleRes),
            checked = state.value == ToggleState.ON,
            onCheckedChange = { dispatch(PrivacyAction.ToggleField(field, if (it) ToggleState.ON else ToggleState.OFF)) },
        )
    }
}

@Composable
private fun FieldRow(field: SettingsField, titleRes: Int, dispatch: (PrivacyAction) -> Unit) {
    // The title is resolved in composition, as with the account rows, so ChangeField carries the
    // localised title.
    val title = stringResource(titleRes)
    SettingsRow(leadingIconRes = R.drawable.ic_shield_lock, text = title, onClick = {
        dispatch(PrivacyAction.ChangeField(field, title))
    })
}
