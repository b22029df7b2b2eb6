/*
 * Builds the general card: three settings rows for feedback, game rules and a store review,
 * stacked in one rounded Column with inset separators between them. The feedback and rules rows
 * take their click handlers from ContactLinkTap and RulesLinkTap, which receive the same onAction
 * and tapHandler the card was given. The review row builds its handler inline, sending
 * GeneralAction.OpenPlayStore before recording the review tap.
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
internal fun GeneralSettingsRows(
    onAction: (GeneralAction) -> Unit,
    tapHandler: SettingsTapHandler
) {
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
            leadingIconRes = R.drawable.ic_feedback_outlined,
            text = stringResource(R.string.app_settings_feedback_title),
            onClick = ContactLinkTap(onAction = onAction, tapHandler = tapHandler)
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
            leadingIconRes = R.drawable.ic_rules,
            text = stringResource(R.string.app_settings_gamerules_title),
            onClick = RulesLinkTap(onAction = onAction, tapHandler = tapHandler)
        )
        // Same inset separator as the one above; keep both in step if the spacing or color
        // changes.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .padding(horizontal = Dimens.space16)
                .background(MaterialTheme.colorScheme.secondaryContainer)
        )
        SettingsRow(
            leadingIconRes = R.drawable.ic_heart_outlined,
            text = stringResource(R.string.app_settings_appstore_review_title),
            onClick = {
                onAction(GeneralAction.OpenPlayStore)
                tapHandler.onTap(SettingsTapAction.review)
            }
        )
    }
}
