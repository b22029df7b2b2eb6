/*
 * Renders the report-question error state as a full-screen box with two layers: a top column
 * holding an app bar, and an error display centred over the whole screen. The app bar holds only a
 * back button, which dispatches Close through the caller's lambda, so leaving the screen is left
 * to whatever handles actions.
 */
package app.cranberry.main.report.question.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cranberry.design.iconPrimary
import app.cranberry.design.ui.button.BackButton
import app.cranberry.design.ui.error.DisplayError
import app.cranberry.main.report.question.ReportQuestionAction
import app.design.theme.Dimens
import error.ErrorViewEntity

@Composable
fun ReportQuestionErrorScreen(
    viewEntity: ErrorViewEntity,
    dispatch: (ReportQuestionAction) -> Unit,
) {
    // The box fills the screen so the error view can be centred on the full screen while the app
    // bar column is pinned to the top edge on its own.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
        ) {
            Spacer(modifier = Modifier.height(Dimens.space48))
            AppBarView(dispatch = dispatch)
            Spacer(modifier = Modifier.height(Dimens.space8))
        }
        DisplayError(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = Dimens.errorHorizontalPadding),
            viewEntity = viewEntity,
        )
    }
}

@Composable
private fun AppBarView(
    dispatch: (ReportQuestionAction) -> Unit,
) {
    // IntrinsicSize.Min height makes the row only as tall as its tallest child, here the back
    // button.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .padding(horizontal = Dimens.appBarHorizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BackButton(
            tint = MaterialTheme.colors.iconPrimary,
            onClick = { dispatch(ReportQuestionAction.Close) },
        )
        // The weighted spacer takes the remaining width, which keeps the back button at the start
        // of the row.
        Spacer(modifier = Modifier.weight(1f))
    }
}
