/*
 * Renders a string as a heading in the primary body text color, using a 42 sp Medium Jost style
 * built from the theme's headlineLarge.
 */
package app.cranberry.design.ui.app_name

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import app.cranberry.design.getTextBodyPrimary
import app.design.theme.Typography

@Composable
fun AppName(text: String) {
    // At 42 sp the spacing below is 42 × -0.05 = -2.1 sp; the 100f keeps the division in floating
    // point.
    val fontSize = 42.sp
    // Letter spacing is -5% of the font size
    val letterSpacing: TextUnit = fontSize * (-5 / 100f)
    // Turning off font padding stops Android adding space above and below the glyphs, so the 59 sp
    // line height alone sets the height.
    val appNameTextStyle = MaterialTheme.typography.headlineLarge.copy(
        fontSize = fontSize,
        fontFamily = Typography.getJostFontFamily(),
        fontWeight = FontWeight.Medium,
        letterSpacing = letterSpacing,
        lineHeight = 59.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
    Text(
        text = text, color = MaterialTheme.colorScheme.getTextBodyPrimary(),
        textAlign = TextAlign.Start,
        style = appNameTextStyle
    )
}
