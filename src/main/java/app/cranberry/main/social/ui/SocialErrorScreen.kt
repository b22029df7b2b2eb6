/*
 * Shows the given error view entity centered in a full-screen box, leaving the actual error
 * rendering to DisplayError.
 */
package app.cranberry.main.social.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.cranberry.design.ui.error.DisplayError

import app.design.theme.Dimens

import model.ErrorViewEntity

@Composable
fun SocialErrorScreen(viewEntity: ErrorViewEntity) {
    // The horizontal padding keeps the centered error content away from the screen edges.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.space32),
        contentAlignment = Alignment.Center,
    ) {
        DisplayError(viewEntity = viewEntity)
    }
}
