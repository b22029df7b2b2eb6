/*
 * Holds a minimum size that is either a width, hairline by default, or a height.
 */
package app.cranberry.design.ui.text

import androidx.compose.ui.unit.Dp

sealed class MinSize(
    open val min: Dp
) {
    data class Width(
        override val min: Dp = Dp.Hairline
    ) : MinSize(min)

    data class Height(
        override val min: Dp
    ) : MinSize(min)
}
