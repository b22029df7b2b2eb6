/*
 * Lists the launcher icons under a title, one row per item in the view entity, each showing
 * whether it is the icon in use and whether it can be picked. A row's status decides its click:
 * nothing while loading, the paywall action when locked, selection otherwise. The paywall dialog
 * is driven by the showPaywall state the caller holds. This screen shows the dialog while the flag
 * is true and only ever clears it.
 */
package app.cranberry.main.settings.app_icon.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.cranberry.design.R
import app.cranberry.design.getTextHigh
import app.cranberry.main.launcher_themes.AppIconTheme
import app.cranberry.main.settings.app_icon.AppIconStatus
import app.cranberry.main.settings.app_icon.ViewAction
import app.cranberry.main.settings.premium.ui.Paywall
import app.design.theme.Dimens
import settings.appicon.di.AppIconItem
import settings.appicon.di.AppIconViewEntity

/**
 * The launcher icons: the one in use is marked, the QuizApp+ ones are locked without it and open
 * the paywall instead.
 */
@Composable
internal fun AppIconChildContentScreen(
    viewEntity: AppIconViewEntity,
    showPaywall: MutableState<Boolean>,
    dispatch: (ViewAction) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.space8),
    ) {
        Text(
            text = stringResource(R.string.app_settings_appicon_title),
            color = MaterialTheme.colorScheme.getTextHigh(),
            style = MaterialTheme.typography.titleLarge,
        )
        // Each row is compared with the current theme on every recomposition, so a change of
        // theme.value moves the in-use marker.
        viewEntity.items.forEach { item -> AppIconRow(item, item.theme == viewEntity.theme.value, dispatch) }
    }
    // Dismissing the dialog sets the flag back to false, which removes it on the next
    // recomposition.
    if (showPaywall.value) Paywall { showPaywall.value = false }
}

@Composable
private fun AppIconRow(item: AppIconItem, inUse: Boolean, dispatch: (ViewAction) -> Unit) {
    // The status is read once per composition, so the click lambda acts on the status the row was
    // drawn with.
    val status = item.status.value
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = status != AppIconStatus.LOADING) {
                dispatch(if (status == AppIconStatus.LOCKED) ViewAction.OpenPaywall else ViewAction.SelectAppIcon(item.theme))
            }
            .alpha(if (status == AppIconStatus.AVAILABLE) 1f else 0.5f)
            .padding(vertical = Dimens.space8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(item.iconRes),
            contentDescription = null,
            modifier = Modifier.size(Dimens.space48).clip(RoundedCornerShape(Dimens.space12)),
        )
        Spacer(modifier = Modifier.width(Dimens.space16))
        Text(text = stringResource(item.theme.label()), modifier = Modifier.weight(1f))
        // The in-use label takes precedence: a row that is both in use and locked shows only the
        // selected text.
        when {
            inUse -> Text(stringResource(R.string.app_settings_appicon_selected), color = MaterialTheme.colorScheme.primary)
            status == AppIconStatus.LOCKED -> Text(stringResource(R.string.app_settings_appicon_locked))
        }
    }
}

/**
 * The when is exhaustive over AppIconTheme, so a new theme does not compile until it gets a label
 * here.
 */
private fun AppIconTheme.label() = when (this) {
    AppIconTheme.DEFAULT -> R.string.app_settings_appicon_default
    AppIconTheme.PLUS_RED -> R.string.app_settings_appicon_plus_red
    AppIconTheme.PLUS_GOLD -> R.string.app_settings_appicon_plus_gold
    AppIconTheme.PLUS_SILVER -> R.string.app_settings_appicon_plus_silver
    AppIconTheme.PLUS_BLUE -> R.string.app_settings_appicon_plus_blue
}
