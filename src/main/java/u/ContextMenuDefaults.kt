package u

import androidx.compose.ui.text.font.u_2

import d3.h_2
import d3.v_2

import k2.a0_2

import w2.g_2

object ContextMenuDefaults {
    val minMenuWidth = h_2.n(112)

    val maxMenuWidth = h_2.n(280)

    val itemMinHeight = h_2.n(48)

    val dividerThickness = h_2.n(3)

    val itemSpacing = h_2.n(4)

    val menuShape = g1.c_2.i()

    val itemPadding = h_2.n(12)

    val iconSpacing = h_2.n(8)

    val iconSize = h_2.n(24)

    private val fontSize = v_2.f(14)

    private val fontWeight = u_2.f()

    private val textAlign = g_2.f()

    private val lineHeight = v_2.f(20)

    private val letterSpacing = v_2.e(0.1f)

    /**
     * Only the color changes between calls; size, weight, alignment, line height and letter
     * spacing are shared by all menu text.
     */
    fun createTextStyle(color: Long): a0_2 {
        return a0_2(
                color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing,
                textAlign = textAlign,
                lineHeight = lineHeight
        )
    }
}
