package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.cranberry.design.accent

/** The Home tab's background: the theme's accent fading into its background. */
@Composable
fun homeGradientColors(): List<Color> =
    listOf(MaterialTheme.colors.accent.copy(alpha = 0.35f), MaterialTheme.colors.background)
