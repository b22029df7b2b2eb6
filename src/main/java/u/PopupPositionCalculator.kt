package u

/**
 * Calculates the position of the popup on one axis (either x or y). It tries to fully fit the popup
 * in the current window and if impossible tries to minimize the out of screen area.
 *
 * When [closeAffinity] set to true and popup doesn't fit in the window the popup is aligned with
 * the edge closer to the [position]. That is on left/close of anchor - for LTR layout, right/close
 * of anchor - for RTL layout. When [closeAffinity] is set to false - the alignment is inverted.
 * Correct affinity is needed to correctly align the popup with the corresponding anchors in
 * different layout directions.
 *
 * @param position position of a popup relative to the parent
 * @param popupLength the size of the popup on the same axis
 * @param windowLength the size of the window on the same axis
 * @param closeAffinity indicates whether the popup should be aligned with the edge closer to
 * the anchor
 */
internal fun calculatePopupOffset(
    position: Int,
    popupLength: Int,
    windowLength: Int,
    closeAffinity: Boolean = true
): Int {
    // With closeAffinity true and window 1000, popup 300: position 100 gives 100; position 800
    // gives 800 − 300 = 500. A popup of 900 at position 200 fits neither way and gives 1000 − 900
    // = 100.
    return if (popupLength >= windowLength) {
        // Popup is longer than the entire window, align it to the closer side
        alignCloseEdge(popupLength, windowLength, closeAffinity)
    } else if (canPlaceOnOppositeSide(position, popupLength, windowLength, closeAffinity)) {
        positionBeforeOrAt(position, popupLength, closeAffinity)
    } else if (canPlaceOnSide(position, popupLength, windowLength, closeAffinity)) {
        placeBeforeAnchor(position, popupLength, closeAffinity)
    } else {
        // Popup fits neither before nor after the anchor: align it to the opposite window edge
        alignOpposite(popupLength, windowLength, closeAffinity)
    }
}

private fun alignOpposite(popupLength: Int, windowLength: Int, closeAffinity: Boolean): Int {
    return alignCloseEdge(popupLength, windowLength, !closeAffinity)
}

private fun placeBeforeAnchor(position: Int, popupLength: Int, closeAffinity: Boolean): Int {
    return positionBeforeOrAt(position, popupLength, !closeAffinity)
}

private fun positionBeforeOrAt(position: Int, popupLength: Int, closeAffinity: Boolean): Int {
    return if (closeAffinity) position else position - popupLength
}

private fun alignCloseEdge(popupLength: Int, windowLength: Int, closeAffinity: Boolean): Int {
    // When the popup is longer than the window, false affinity returns a negative offset, e.g.
    // popup 1200 in window 1000 gives -200.
    return if (closeAffinity) 0 else windowLength - popupLength
}

private fun canPlaceOnOppositeSide(
    position: Int,
    popupLength: Int,
    windowLength: Int,
    closeAffinity: Boolean
): Boolean {
    return canPlaceOnSide(position, popupLength, windowLength, !closeAffinity)
}

private fun canPlaceOnSide(
    position: Int,
    popupLength: Int,
    windowLength: Int,
    closeAffinity: Boolean
): Boolean {
    // The before-anchor test allows an exact fit, but the after-anchor test is strict. In a window
    // of 1000, a popup of 300 at position 700 does not fit after the anchor and goes to 400.
    return if (closeAffinity) {
        popupLength <= position
    } else {
        windowLength - popupLength > position
    }
}
