/*
 * Draws the leaderboard's loading skeleton inside ShimmerLoading, one row per element of
 * generateItems, each pairing a narrow tall strip with a wide card in the placeholder colour.
 */
package app.cranberry.main.leaderboard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.cranberry.design.ui.shimmer.ShimmerLoading
import theme.CranberryPlaceholderColor
import app.design.theme.Dimens

/**
 * Loading screen for the leaderboard. Displays [ShimmerLoading] placeholder items.
 */
@Composable
fun LeaderboardLoadingScreen() {
    ShimmerLoading {
        // Only the list's size is used, so its ten values give ten rows.
        generateItems().forEach {
            Row(
                modifier = Modifier.padding(
                    start = Dimens.outerHorizontalPadding,
                    end = Dimens.outerHorizontalPadding,
                    bottom = Dimens.verticalItemSpacing,
                ),
            ) {
                // The row takes its height from the 120-dp strip, so the 60-dp card fills just the
                // top half, since Row aligns children to the top by default.
                val rowHeight = 60.dp
                // Background comes after the vertical padding, so the coloured strip is 16 dp wide
                // and 120 − 2×6 = 108 dp tall.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .height(rowHeight * 2)
                        .padding(vertical = 6.dp)
                        .width(16.dp)
                        .background(CranberryPlaceholderColor),
                )
                Spacer(Modifier.width(6.dp))
                // weight(1f) gives this card all the width left after the strip and the 6-dp
                // spacer.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .height(rowHeight)
                        .weight(1f)
                        .background(CranberryPlaceholderColor),
                )
            }
        }
    }
}

/**
 * Placeholder items shown while loading.
 */
@Composable
private fun generateItems(): List<Int> {
    return listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)
}
