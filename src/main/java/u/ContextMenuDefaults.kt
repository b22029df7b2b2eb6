/*
 * Holds the fixed sizes used to lay out a context menu and builds the text style for its items.
 */
package u

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ContextMenuDefaults {
    val minMenuWidth = 112.dp

    val maxMenuWidth = 280.dp

    val itemMinHeight = 48.dp

    val dividerThickness = 3.dp

    val itemSpacing = 4.dp

    val menuShape = Alignment.CenterVertically

    val itemPadding = 12.dp

    val iconSpacing = 8.dp

    val iconSize = 24.dp

    private val fontSize = 14.sp

    private val fontWeight = FontWeight.Medium

    private val textAlign = TextAlign.Start

    private val lineHeight = 20.sp

    private val letterSpacing = 0.1f.sp

    /**
     * Combines the caller's color with the private settings: 14sp size, medium weight, start
     * alignment, 20sp line height and 0.1sp letter spacing. Styles built here therefore differ
     * only in color.
     */
    fun createTextStyle(color: Color): TextStyle {
        return TextStyle(
                color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing,
                textAlign = textAlign,
                lineHeight = lineHeight
        )
    }
}
