/*
 * Centres the shared error view, with its own horizontal padding, for when the game cannot be
 * loaded.
 */
package app.cranberry.main.game.overview.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cranberry.core.model.ErrorViewEntity
import app.cranberry.design.ui.error.DisplayError
import app.design.theme.Dimens

/** The game could not be loaded: the error and its retry. */
@Composable
fun OverviewErrorScreen(viewEntity: ErrorViewEntity) {
    // The error view, including any retry it carries, comes entirely from the ErrorViewEntity
    // passed in.
    Box(Modifier.fillMaxSize().padding(horizontal = Dimens.errorHorizontalPadding), contentAlignment = Alignment.Center) {
        DisplayError(viewEntity = viewEntity)
    }
}
