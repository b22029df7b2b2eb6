/*
 * Renders an error view entity through DisplayError, inside a full-width box inset horizontally by
 * space32.
 */
package app.cranberry.main.settings.account.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.cranberry.design.ui.error.DisplayError

import dimens.space32

import errorview.ErrorViewEntity

@Composable
internal fun AccountChildErrorScreen(
    viewEntity: ErrorViewEntity,
) {
    // Only the width is fixed here, so the box's height wraps DisplayError unless the parent sets
    // a minimum, and centering mainly places it horizontally.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = space32),
        contentAlignment = Alignment.Center
    ) {
        DisplayError(
            viewEntity = viewEntity,
        )
    }
}
