package app.cranberry.main.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Fills the available space with a vertical gradient through [colors], the first colour at the edge
 * that [direction] names.
 */
@Composable
fun GradientBackground(
    colors: List<Color>,
    modifier: Modifier = Modifier,
    direction: GradientDirection = GradientDirection.FROM_TOP,
) {
    // FROM_TOP keeps the list order; any other direction reverses it, so [red, blue] runs from
    // blue at the top to red at the bottom.
    val ordered = if (direction == GradientDirection.FROM_TOP) colors else colors.reversed()
    Box(modifier = modifier.fillMaxSize().background(Brush.verticalGradient(ordered)))
}
