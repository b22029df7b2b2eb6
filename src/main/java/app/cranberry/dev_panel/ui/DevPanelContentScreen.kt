/*
 * Builds the unlocked dev panel as one lazy list. First comes the environment section, with one
 * radio row per NetworkEnvironment and the apply and close buttons. Then two sections list stored
 * keys and values. The rows write the chosen environment straight into
 * viewEntity.updatedEnvironment. Only the apply button sends ApplyChanges, and close sends Close.
 * The private helpers heading and storedValues add items to a LazyListScope, so they can only be
 * called inside a LazyColumn's content.
 */
package app.cranberry.dev_panel.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cranberry.core.app_config.NetworkEnvironment
import app.cranberry.design.R
import app.cranberry.design.ui.button.ElevatedButton
import app.cranberry.design.ui.button.FilledTonalButton
import app.cranberry.dev_panel.DevPanelAction
import app.devpanel.DevPanelViewEntity
import app.design.theme.Dimens

/**
 * The unlocked panel: the environment in use and the one to switch to, then the values the app
 * and the session keep.
 */
@Composable
fun DevPanelContentScreen(viewEntity: DevPanelViewEntity, dispatch: (DevPanelAction) -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxSize().padding(Dimens.screenPadding)) {
        heading(R.string.dev_panel_environment_title)
        // Shows the current environment's name, separately from the pending choice in the rows
        // below.
        item {
            Text(
                text = stringResource(R.string.dev_panel_current_environment, viewEntity.currentEnvironment.name),
                color = MaterialTheme.colors.onBackground,
            )
        }
        // One row per enum entry, in declaration order. The whole row is selectable, so a tap on
        // the label also picks the environment.
        items(NetworkEnvironment.entries) { environment ->
            Row(
                modifier = Modifier.fillMaxWidth().selectable(
                    selected = viewEntity.updatedEnvironment.value == environment,
                    onClick = { viewEntity.updatedEnvironment.value = environment },
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick = null gives no click handling to the radio button, leaving it to the
                // row's selectable, so a tap is handled once.
                RadioButton(selected = viewEntity.updatedEnvironment.value == environment, onClick = null)
                Text(text = environment.name, color = MaterialTheme.colors.onBackground)
            }
        }
        item {
            // The trailing lambda is onClick. ApplyChanges carries no environment, because the
            // pending choice is already held in updatedEnvironment.
            ElevatedButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.dev_panel_apply)) {
                dispatch(DevPanelAction.ApplyChanges)
            }
        }
        item {
            FilledTonalButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.dev_panel_close)) {
                dispatch(DevPanelAction.Close)
            }
        }
        // App values come first, then session values, each under its own heading.
        storedValues(R.string.dev_panel_app_values_title, viewEntity.appRepositoryValues)
        storedValues(R.string.dev_panel_session_values_title, viewEntity.sessionManagerValues)
    }
}

/**
 * title is a string resource id, which is resolved inside the item.
 */
private fun LazyListScope.heading(title: Int) = item {
    Text(
        text = stringResource(title),
        modifier = Modifier.padding(top = Dimens.space16, bottom = Dimens.space8),
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.h6,
    )
}

/**
 * Keys are sorted, so the order does not depend on the map. An empty map still adds its heading.
 */
private fun LazyListScope.storedValues(title: Int, values: Map<String, *>) {
    heading(title)
    // Each entry is one line made from the value's string form. For example, key "token" with
    // value 42 shows "token: 42", and a null value prints as null.
    items(values.entries.sortedBy { it.key }) { (key, value) ->
        Text(text = "$key: $value", color = MaterialTheme.colors.onBackground, style = MaterialTheme.typography.body2)
    }
}
