/*
 * Shows shimmering placeholders shaped like the overview while the game loads: a header row sized
 * like the player avatars and score, then a fixed set of round cards.
 */
package app.cranberry.main.game.overview.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cranberry.design.ui.shimmer.ShimmerBox
import app.cranberry.design.ui.shimmer.ShimmerLoading
import app.design.theme.Dimens

/** Placeholders where the players, the score and the rounds will be. */
@Composable
fun OverviewLoadingScreen() {
    ShimmerLoading {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        ) {
            // SpaceBetween pushes the two 64dp circles to the edges, matching the avatar size in
            // PlayerColumn, with the score-sized box between them.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                ShimmerBox(Modifier.size(64.dp), CircleShape)
                ShimmerBox(Modifier.width(80.dp).height(32.dp))
                ShimmerBox(Modifier.size(64.dp), CircleShape)
            }
            // Always three card placeholders, whatever the number of rounds in the game being
            // loaded.
            repeat(3) { ShimmerBox(Modifier.fillMaxWidth().height(64.dp)) }
        }
    }
}
