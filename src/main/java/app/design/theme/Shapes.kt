package app.design.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.material.Shapes as MaterialShapes

/**
 * The app's corner shapes.
 */
object Shapes {
    /**
     * Material components choose small, medium or large by size, so changing a radius here reshapes
     * every component that uses that slot.
     */
    val roundedShapes = RoundedShapes(
        small = RoundedCornerShape(16.dp),
        medium = RoundedCornerShape(24.dp),
        large = RoundedCornerShape(48.dp)
    )

    val rounded get() = roundedShapes

    val medium get() = roundedShapes.medium

    /**
     * The slots of [roundedShapes] as MaterialTheme takes them.
     */
    val materialShapes = MaterialShapes(roundedShapes.small, roundedShapes.medium, roundedShapes.large)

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

    @JvmName("roundedShapesValue")
    fun getRoundedShapes() = roundedShapes
}

/**
 * Material's three size slots plus the smaller corner and the settings card's corner.
 */
class RoundedShapes(
    val small: RoundedCornerShape,
    val medium: RoundedCornerShape,
    val large: RoundedCornerShape,
) {
    val extraSmall = RoundedCornerShape(8.dp)

    val card = small

    @JvmName("cardShapeValue")
    fun getCardShape() = card
}
