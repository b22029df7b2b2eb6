/*
 * Uses SubcomposeLayout to measure one slot first and then compose a second slot with that size,
 * all in the same layout pass.
 */
package app.cranberry.design.ui.rolling_number.helper

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * Measures [viewToMeasure] without constraints, without drawing it, and composes [content] with its
 * width and height.
 */
@Composable
fun MeasureUnconstrainedViewWidth(
    viewToMeasure: @Composable () -> Unit,
    content: @Composable (measuredWidth: Dp, measuredHeight: Dp) -> Unit,
) {
    SubcomposeLayout { constraints ->
        val measured = subcompose("viewToMeasure", viewToMeasure)[0].measure(Constraints())
        val placeables = subcompose("content") {
            content(measured.width.toDp(), measured.height.toDp())
        }.map { it.measure(constraints) }
        // The layout is as big as the largest content child, or 0 by 0 when content emits nothing.
        // Every child is placed at the top-left corner.
        layout(placeables.maxOfOrNull { it.width } ?: 0, placeables.maxOfOrNull { it.height } ?: 0) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}
