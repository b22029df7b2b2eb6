/*
 * Draws a loading placeholder for the game: a column kept clear of system bars holds a top bar
 * whose back button sends GameAction.Close through dispatch, followed by the overview's loading
 * content.
 */
package app.cranberry.main.game

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.design.theme.Dimens
import app.cranberry.design.ui.button.BackButton
import app.cranberry.main.game.overview.ui.OverviewLoadingScreen

@Composable
internal fun GameLoadingScreen(
    dispatch: (GameAction) -> Unit
) {
    // Safe drawing padding is applied before filling the size, so the column fills only the area
    // left inside system bars and cutouts.
    Column(modifier = Modifier
        .safeDrawingPadding()
        .fillMaxSize()) {
        Spacer(modifier = Modifier.height(Dimens.screenPadding))
        AppBarView(
            onClick = { dispatch(GameAction.Close )}
        )
        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        OverviewLoadingScreen()
    }

}


@Composable
private fun AppBarView(
    onClick: () -> Unit,
) {
    val isSearchMode = remember { mutableStateOf(false) }
    // Row height follows its children's minimum intrinsic height, and the trailing weighted spacer
    // takes all leftover width so the back button stays at the start.
    Row(
        Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .padding(horizontal = Dimens.screenPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {

        BackButton(onClick = onClick)
        Spacer(Modifier.weight(1f))
    }
}
