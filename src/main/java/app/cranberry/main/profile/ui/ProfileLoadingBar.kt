package app.cranberry.main.profile.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.cranberry.design.ui.shimmer.ShimmerLoading
import shimmer.ShimmerDefaults

/**
 * The Int index is ignored, so every placeholder row is identical: a shimmer block of 140 by 44
 * dp.
 */
object ProfileLoadingBar {
    // The third parameter of ShimmerLoading is left at its default.
    val content: @Composable LazyItemScope.(Int) -> Unit = {
        ShimmerLoading(140.dp, 44.dp, brush = ShimmerDefaults.brush())
    }
}
