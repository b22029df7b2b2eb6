package rollingnumber

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * What RollingNumberView shows: the number's text, in wheels for its digits, between an optional
 * prefix and postfix, each with its colour and gap.
 */
class RollingNumberState(
    val number: String,
    val textStyle: TextStyle,
    val numberColor: Color,
    val prefix: String = "",
    val prefixColor: Color = numberColor,
    val prefixSpacing: Dp = 0.dp,
    val postfix: String = "",
    val postfixColor: Color = numberColor,
    val postfixSpacing: Dp = 0.dp,
)
