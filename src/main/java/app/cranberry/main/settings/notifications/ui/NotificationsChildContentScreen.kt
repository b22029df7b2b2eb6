/*
 * Shows the notification settings based on the view entity's permissionGranted state: a shimmer
 * while it is null, an on state with disable and reset buttons, or an off state with an enable
 * button, followed by a help row. Turning notifications on goes through a permission request on
 * Android 13 and later, and straight to RegisterClick below that. The request's answer is sent
 * back as an action. Reset progress and failure come from resetStatus, which disables the reset
 * button while loading.
 */
package app.cranberry.main.settings.notifications.ui

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cranberry.design.R
import app.cranberry.design.ui.button.AppButton
import app.cranberry.design.ui.shimmer.ShimmerLoadingBar
import app.cranberry.main.common.ui.SettingsRow
import app.cranberry.main.settings.notifications.ChildAction
import app.cranberry.main.settings.notifications.NotificationsResetStatus
import app.design.theme.Dimens
import viewentity.ViewEntity

/**
 * Whether the app may notify, the way to turn it on (asking for the permission where the system
 * has one) or off, and the reset of the push registration.
 */
@Composable
internal fun NotificationsChildContentScreen(
    viewEntity: ViewEntity,
    dispatch: (ChildAction) -> Unit,
) {
    // The launcher is registered during composition, as the API requires, so the button's click
    // can only launch it. A grant continues with registration; a denial reports the permission as
    // off.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        dispatch(if (granted) ChildAction.RegisterClick else ChildAction.CurrentPermission(false))
    }
    LazyColumn(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding)) {
        item(content = ComposableSingletonsNotificationsChildContentScreenKt.titleItemLambda)
        item(content = ComposableSingletonsNotificationsChildContentScreenKt.spacerItemLambda)
        item {
            // permissionGranted has three states: null means the permission is not yet known.
            when (viewEntity.permissionGranted.value) {
                null -> ShimmerLoadingBar(Dimens.space56 * 4)
                true -> {
                    Text(stringResource(R.string.app_settings_notifications_on))
                    AppButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.app_settings_notifications_disable),
                        onClick = { dispatch(ChildAction.DisableClick) },
                    )
                    // Reset stays clickable on FAILURE so it can be tried again; only LOADING
                    // disables it.
                    AppButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.app_settings_notifications_reset),
                        enabled = viewEntity.resetStatus.value != NotificationsResetStatus.LOADING,
                        onClick = { dispatch(ChildAction.ResetClick) },
                    )
                    if (viewEntity.resetStatus.value == NotificationsResetStatus.FAILURE) {
                        Text(stringResource(R.string.app_settings_notifications_reset_failed))
                    }
                }

                false -> {
                    Text(stringResource(R.string.app_settings_notifications_off))
                    AppButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.app_settings_notifications_enable),
                        onClick = {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                permission.launch(Manifest.permission.POST_NOTIFICATIONS)
                            } else {
                                dispatch(ChildAction.RegisterClick)
                            }
                        },
                    )
                }
            }
        }
        // The help row is shown in every permission state, including while loading.
        item {
            SettingsRow(
                leadingIconRes = R.drawable.ic_support,
                text = stringResource(R.string.app_settings_notifications_help),
                onClick = { dispatch(ChildAction.ShowHelp) },
            )
        }
    }
}
