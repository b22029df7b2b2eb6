/*
 * Shows the premium status under a title, a way to the paywall when the player lacks it, and a row
 * that always leads to the app icon screen. Buttons only dispatch PremiumAction. The paywall
 * dialog appears from the paywallVisible state the caller holds, which this screen only clears.
 * Paywall is shared with the app icon screen.
 */
package app.cranberry.main.settings.premium.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cranberry.design.R
import app.cranberry.design.getTextHigh
import app.cranberry.design.ui.button.AppButton
import app.cranberry.design.ui.shimmer.ShimmerLoadingBar
import app.cranberry.main.common.ui.SettingsRow
import app.cranberry.main.settings.premium.PremiumAction
import app.cranberry.main.settings.premium.PremiumStatus
import app.design.theme.Dimens
import entity.ViewEntity

/**
 * QuizApp+: whether the player has it, the way to the paywall when not, and the app icons it
 * unlocks.
 */
@Composable
internal fun PremiumChildContentScreen(
    viewEntity: ViewEntity,
    paywallVisible: MutableState<Boolean>,
    dispatch: (PremiumAction) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.space16),
    ) {
        Text(text = "QuizApp+", color = MaterialTheme.colorScheme.getTextHigh(), style = MaterialTheme.typography.titleLarge)
        when (viewEntity.premiumStatus.value) {
            PremiumStatus.LOADING -> ShimmerLoadingBar(Dimens.space56 * 4)
            PremiumStatus.SUBSCRIBED -> Text(stringResource(R.string.app_settings_premium_subscribed))
            PremiumStatus.NOT_SUBSCRIBED -> {
                Text(stringResource(R.string.app_settings_premium_not_subscribed))
                AppButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.app_settings_premium_subscribe),
                    onClick = { dispatch(PremiumAction.OpenPaywall) },
                )
            }
        }
        // The app icon row sits outside the status branch, so it shows even while loading and for
        // non-subscribers, whose locked icons then lead to the paywall.
        SettingsRow(
            leadingIconRes = R.drawable.ic_paint_outlined,
            text = stringResource(R.string.app_settings_appicon_title),
            onClick = { dispatch(PremiumAction.OpenAppIcon) },
        )
    }
    // The caller's flag stays true until the dialog is dismissed.
    if (paywallVisible.value) Paywall { paywallVisible.value = false }
}

/** The paywall: the purchases service offers nothing to buy here, and says so. */
@Composable
internal fun Paywall(onDismiss: () -> Unit) {
    // Tapping outside and tapping Ok both call onDismiss, so the caller's flag alone controls the
    // dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("Ok") } },
        title = { Text("QuizApp+") },
        text = { Text(stringResource(R.string.app_settings_premium_paywall_content)) },
    )
}
