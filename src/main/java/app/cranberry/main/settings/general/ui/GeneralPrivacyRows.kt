/*
 * Builds the privacy-and-legal card: three settings rows for privacy, terms and support, stacked
 * in one rounded Column and split by thin inset separators. Each row's click first hands a
 * GeneralAction to onAction and then logs a matching SettingsTapAction through tapHandler. Privacy
 * uses a dedicated action, while terms and support both go through GeneralAction.OpenLink with a
 * fixed address, so the caller decides how links open.
 */
package app.cranberry.main.settings.general.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.cranberry.design.R
import app.cranberry.design.getButtonSecondaryBackground
import app.cranberry.main.common.ui.SettingsRow
import app.cranberry.main.settings.SettingsTapAction
import app.cranberry.main.settings.general.GeneralAction

import analytics.SettingsTapHandler

import app.design.theme.Dimens
import app.design.theme.Shapes

@Composable
internal fun GeneralPrivacyRows(
    onAction: (GeneralAction) -> Unit,
    tapHandler: SettingsTapHandler
) {
    // The shared card shape clips all three rows and both separators, so only the outer corners of
    // the group are rounded.
    Column(
        modifier = Modifier
            .clip(Shapes.rounded.card)
            .background(
                color = getButtonSecondaryBackground(MaterialTheme.colorScheme),
                shape = Shapes.rounded.card
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SettingsRow(
            leadingIconRes = R.drawable.ic_privacy,
            text = stringResource(R.string.app_settings_privacy_title),
            onClick = {
                onAction(GeneralAction.OpenPrivacy)
                tapHandler.onTap(SettingsTapAction.privacy)
            }
        )
        // 1dp separator line between rows
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .padding(horizontal = Dimens.space16)
                .background(MaterialTheme.colorScheme.secondaryContainer)
        )
        SettingsRow(
            leadingIconRes = R.drawable.ic_document_outlined,
            text = stringResource(R.string.app_settings_terms_title),
            onClick = {
                onAction(GeneralAction.OpenLink("https://app-site.example/terms"))
                tapHandler.onTap(SettingsTapAction.terms)
            }
        )
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .padding(horizontal = Dimens.space16)
                .background(MaterialTheme.colorScheme.secondaryContainer)
        )
        SettingsRow(
            leadingIconRes = R.drawable.ic_support,
            text = stringResource(R.string.app_settings_support_title),
            onClick = {
                onAction(GeneralAction.OpenLink("https://app-site.example/contact"))
                tapHandler.onTap(SettingsTapAction.support)
            }
        )
    }
}
