/*
 * Renders the leaderboard's failure state: a padded full-size Box holds a top-aligned column
 * carrying the app bar, with the error view centered over the whole area. Its only outward effect
 * is sending LeaderboardIntent.BackIntent through dispatch.
 */
package app.cranberry.main.leaderboard.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cranberry.design.ui.bars.AppBarView
import app.cranberry.design.ui.error.DisplayError
import app.cranberry.main.leaderboard.LeaderboardIntent
import error.ErrorViewEntity
import app.design.theme.Dimens

/**
 * Error screen for the leaderboard.
 * Shows [DisplayError] below an app bar whose action dispatches [app.cranberry.main.leaderboard.LeaderboardIntent.BackIntent].
 */
@Composable
fun LeaderboardErrorScreen(viewEntity: ErrorViewEntity, dispatch: (LeaderboardIntent) -> Unit) {
    // Box stacks its children instead of placing them in sequence, so each child's own align
    // overrides contentAlignment, and the error stays centered however tall the bar column is.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.space32),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
        ) {
            // This 12-dp spacer lowers the bar from the top edge; the 8-dp spacer below the bar
            // only adds room inside the column.
            Spacer(modifier = Modifier.height(Dimens.space12))
            // The app bar's back action leaves the screen; the error's own button retries.
            AppBarView(onBackButtonClick = {
                dispatch(LeaderboardIntent.BackIntent)
            })

            Spacer(modifier = Modifier.height(Dimens.space8))
        }
        DisplayError(
            modifier = Modifier.align(Alignment.Center),
            viewEntity = viewEntity
        )
    }
}
