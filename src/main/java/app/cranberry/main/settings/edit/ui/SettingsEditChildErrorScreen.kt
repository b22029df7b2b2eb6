/*
 * Shows a single error, centered both ways in all available space and kept Dimens.space32 from the
 * side edges. The given ErrorViewEntity is passed unchanged to DisplayError.
 */
package app.cranberry.main.settings.edit.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cranberry.design.ui.error.DisplayError
import error.ErrorViewEntity
import app.design.theme.Dimens

@Composable
internal fun SettingsEditChildErrorScreen(
    viewEntity: ErrorViewEntity,
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier         = Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.space32)
    ) {
        DisplayError(viewEntity = viewEntity)
    }
}
