/*
 * Shows an ErrorViewEntity as a column centred horizontally: title, description and a retry
 * button, spaced Dimens.space8 apart. The title and description text come straight from the
 * entity. The button label is a shared string resource. The caller's modifier is applied to the
 * column, so size and padding are up to the caller.
 */
package app.cranberry.design.ui.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.cranberry.core.model.ErrorViewEntity
import app.cranberry.design.R
import app.cranberry.design.textSecondary
import app.cranberry.design.textTitlePrimary
import app.cranberry.design.ui.button.Button
import app.cranberry.design.ui.button.primaryButtonColors
import app.design.theme.Dimens

/**
 * An error screen's content: title, description and a retry button that runs the entity's retry.
 */
@Composable
fun DisplayError(modifier: Modifier = Modifier, viewEntity: ErrorViewEntity) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.space8),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = viewEntity.title,
            color = MaterialTheme.colors.textTitlePrimary,
            style = MaterialTheme.typography.h6,
            textAlign = TextAlign.Center,
        )
        Text(
            text = viewEntity.description,
            color = MaterialTheme.colors.textSecondary,
            style = MaterialTheme.typography.body2,
            textAlign = TextAlign.Center,
        )
        // A tap calls viewEntity.onRetry directly. The button has no loading state, so every tap
        // runs the retry again.
        Button(
            title = stringResource(R.string.app_common_button_title_retry),
            colors = primaryButtonColors(),
            onClick = viewEntity.onRetry,
        )
    }
}
