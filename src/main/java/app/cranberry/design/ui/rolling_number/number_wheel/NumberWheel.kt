package app.cranberry.design.ui.rolling_number.number_wheel

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import rollingnumber.RollingNumberState

/**
 * The digits 0 to 9 stacked in cells of [digitSize] (in dp), rolled up until [digit] sits in the
 * top cell; the caller clips the wheel to that cell.
 */
@Composable
fun NumberWheel(digit: Int, digitSize: Size, state: RollingNumberState) {
    // Each step of digit moves the column up one cell. For example, digit 3 with a height of 24
    // gives -72dp, and a change of digit animates the roll.
    val offset by animateDpAsState((-digitSize.height * digit).dp, label = "numberWheel")
    Column(modifier = Modifier.offset(y = offset)) {
        (0..9).forEach {
            Text(
                text = it.toString(),
                modifier = Modifier.size(digitSize.width.dp, digitSize.height.dp),
                color = state.numberColor,
                style = state.textStyle,
            )
        }
    }
}
