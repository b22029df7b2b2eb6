/*
 * Renders the home error state: DisplayError for the given ErrorViewEntity, centered in a
 * full-size Box.
 */
package app.cranberry.main.home.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cranberry.design.ui.error.DisplayError
import app.design.theme.Dimens
import model.ErrorViewEntity

/**
 * The Box pads only horizontally by Dimens.space32, so the centered error content stays inset from
 * the side edges.
 */
@Composable
fun HomeErrorScreen(
    viewEntity: ErrorViewEntity
) = Box(
    Modifier
        .fillMaxSize()
        .padding(horizontal = Dimens.space32),
    contentAlignment = Alignment.Center,
) {
    DisplayError(viewEntity = viewEntity)
}
