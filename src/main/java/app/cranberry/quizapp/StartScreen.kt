/*
 * Compose content of the start screen, drawn from the StartState that StartActivity collects: a
 * full-size surface holding one centred, padded box whose content follows the state.
 */
package app.cranberry.quizapp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cranberry.design.accent
import app.cranberry.design.ui.app_name.AppName
import app.cranberry.design.ui.error.DisplayError
import app.design.theme.Dimens

/** The app's name over a spinner while the start is decided, or the error and its retry. */
@Composable
fun StartScreen(state: StartState) {
    Surface(modifier = Modifier.fillMaxSize()) {
        Box(contentAlignment = Alignment.Center, modifier = Modifier.padding(Dimens.space16)) {
            // StartState is sealed with only these two cases, so the when needs no else branch.
            // The error's view entity carries its own retry action.
            when (state) {
                // Loading stacks the app name above an accent-coloured spinner, centred
                // horizontally with 16-unit spacing.
                StartState.Loading -> Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(Dimens.space16),
                ) {
                    AppName(stringResource(R.string.app_name))
                    CircularProgressIndicator(color = MaterialTheme.colors.accent)
                }

                is StartState.Error -> DisplayError(viewEntity = state.viewEntity)
            }
        }
    }
}
