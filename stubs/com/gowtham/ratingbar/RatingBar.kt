/*
 * Stand-in for the compose rating bar library (not served by the registry): a row of stars that
 * a tap fills up to the tapped one, with the called members only.
 */
package com.gowtham.ratingbar

import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

sealed interface RatingBarStyle {
    /** Outlined stars [width] wide in [inActiveColor], filled with [activeColor] when chosen. */
    class Stroke(val width: Float, val activeColor: Color, val inActiveColor: Color) : RatingBarStyle
}

private val StarShape = GenericShape { size, _ ->
    (0 until 10).forEach { i ->
        val radius = if (i % 2 == 0) size.minDimension / 2 else size.minDimension / 5
        val angle = Math.PI / 5 * i - Math.PI / 2
        val x = size.width / 2 + radius * cos(angle).toFloat()
        val y = size.height / 2 + radius * sin(angle).toFloat()
        if (i == 0) moveTo(x, y) else lineTo(x, y)
    }
    close()
}

@Composable
fun RatingBar(
    value: Float,
    modifier: Modifier = Modifier,
    numOfStars: Int = 5,
    size: Dp = 32.dp,
    spaceBetween: Dp = 6.dp,
    style: RatingBarStyle,
    onValueChange: (Float) -> Unit,
    onRatingChanged: (Float) -> Unit,
) {
    val stroke = style as RatingBarStyle.Stroke
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(spaceBetween)) {
        (1..numOfStars).forEach { star ->
            val filled = star <= value
            // A star fills only when its whole number is at or below value, so 3.5 fills three;
            // the library draws part of the fourth.
            Box(
                Modifier.size(size)
                    .semantics { contentDescription = "$star" }
                    .background(if (filled) stroke.activeColor else Color.Transparent, StarShape)
                    .border(stroke.width.dp / 4, stroke.inActiveColor, StarShape)
                    .clickable {
                        // Only taps rate here, and each tap sends the star's number to both
                        // callbacks; the library also rates by dragging.
                        onValueChange(star.toFloat())
                        onRatingChanged(star.toFloat())
                    },
            )
        }
    }
}
