/*
 * Shows an error view entity inside a full-width box padded horizontally by
 * Dimens.horizontalPadding, leaving all rendering of the error to DisplayError.
 */
package app.cranberry.main.edit_profile.profile.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cranberry.design.ui.error.DisplayError
import errors.ErrorViewEntity
import app.design.theme.Dimens

@Composable
internal fun ProfileChildErrorScreen(
    viewEntity: ErrorViewEntity
) {
    // Because the box fills the width, TopStart keeps DisplayError at the start edge whenever it
    // is narrower than the box.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.horizontalPadding)
    ) {
        DisplayError(
            viewEntity = viewEntity
        )
    }
}
