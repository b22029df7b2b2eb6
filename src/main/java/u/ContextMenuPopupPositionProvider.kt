package u

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

import d3.n_2
import d3.o_2
import d3.p_2
import d3.r_2

/**
 * localPosition is added to the anchor position on each axis before the popup is fitted into the
 * window.
 */
internal class ContextMenuPopupPositionProvider(private val localPosition: Long) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: p_2,
        windowSize: Long,
        layoutDirection: LayoutDirection,
        popupContentSize: Long
    ): Long {
        return o_2.a(
            calculatePopupOffset(
                anchorBounds.g() + n_2.j(localPosition),
                r_2.g(popupContentSize),
                r_2.g(windowSize),
                layoutDirection == LayoutDirection.Ltr,
            ),
            calculatePopupOffset(
                anchorBounds.i() + n_2.k(localPosition),
                r_2.f(popupContentSize),
                r_2.f(windowSize),
            )
        )
    }
}
