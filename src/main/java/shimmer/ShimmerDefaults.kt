package shimmer

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import app.cranberry.design.shimmerPrimary

/** The fill of shimmer placeholders. */
object ShimmerDefaults {

    /** The theme's shimmer colour. */
    @Composable
    fun brush(): Brush = SolidColor(MaterialTheme.colors.shimmerPrimary)
}
