/*
 * Renders the home loading placeholder by calling ShimmerLoading with a content block that builds
 * a fixed ten-item list.
 */
package app.cranberry.main.home.ui

import androidx.compose.runtime.Composable
import app.cranberry.design.ui.shimmer.ShimmerLoading

@Composable
fun HomeLoadingScreen() {
    ShimmerLoading {
        val items = generateItems()

        items.forEach { _ -> }
    }
}

@Composable
private fun generateItems(): List<Int> = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)
