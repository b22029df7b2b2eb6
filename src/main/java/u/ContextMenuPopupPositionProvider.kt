/*
 * Places a context-menu popup at the anchor's top-left corner, shifted by localPosition, and
 * solves each axis with calculatePopupOffset. The x axis uses close affinity only in left-to-right
 * layouts, while the y axis always uses it.
 */
package u

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize

internal class ContextMenuPopupPositionProvider(private val localPosition: IntOffset) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // For example, with LTR, anchor left 100, x offset 20, popup width 50 and window 400: 400
        // − 50 = 350 > 120, so x is 120.
        return IntOffset(
            calculatePopupOffset(
                anchorBounds.left + localPosition.x,
                popupContentSize.width,
                windowSize.width,
                layoutDirection == LayoutDirection.Ltr,
            ),
            calculatePopupOffset(
                anchorBounds.top + localPosition.y,
                popupContentSize.height,
                windowSize.height,
            )
        )
    }
}
