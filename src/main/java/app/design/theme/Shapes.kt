package app.design.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

/**
 * Material components choose small, medium or large by size, so changing a radius here reshapes
 * every component that uses that slot.
 */
val roundedShapes = Shapes(
    small = RoundedCornerShape(16.dp),
    medium = RoundedCornerShape(24.dp),
    large = RoundedCornerShape(48.dp)
)

/**
 * Opposite corners match, 12dp at topStart and bottomEnd and 36dp at the other two, which gives a
 * diagonal look.
 */
private val asymmetricShapes = RoundedCornerShape(
    topStart = 12.dp,
    topEnd = 36.dp,
    bottomEnd = 12.dp,
    bottomStart = 36.dp
)
