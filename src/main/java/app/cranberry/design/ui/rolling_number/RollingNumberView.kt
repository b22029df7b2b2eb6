/*
 * Renders a number as a row of per-character cells with optional prefix and postfix text. Digit
 * characters go to NumberWheel and other characters are shown as plain text, both sized from one
 * measured digit. The row's height is pinned to that digit height, and changes in its size are
 * animated.
 */
package app.cranberry.design.ui.rolling_number

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp

import app.cranberry.design.ui.rolling_number.helper.MeasureUnconstrainedViewWidth
import app.cranberry.design.ui.rolling_number.number_wheel.NumberWheel

import rollingnumber.RollingNumberState

/**
 * The number string is split into characters without parsing, so signs, separators and decimal
 * points pass through as plain characters.
 */
@Composable
fun RollingNumberView(
    state: RollingNumberState,
) {
    // A single digit is measured without constraints, and its width and height are handed to
    // every wheel as the cell size, so all number characters share one slot size.
    MeasureUnconstrainedViewWidth(
        viewToMeasure = {
            Text(
                text = "0",
                color = state.numberColor,
                style = state.textStyle
            )
        }
    ) { digitWidth, digitHeight ->
        val numberChars = state.number.toCharArray()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clip(RectangleShape)
                    // Limit the row height to a single digit's measured height
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        // Reports the digit height as the row height whatever the children
                        // measure, placing them at the top; the clip earlier in the chain then
                        // cuts off anything below that height, so a 40px-tall wheel in a 24px row
                        // shows only its top 24px.
                        layout(placeable.width, digitHeight.roundToPx()) {
                            placeable.place(0, 0)
                        }
                    }
                    .wrapContentSize()
                    .animateContentSize()
            ) {
                // Draw prefix
                if (state.prefix.isNotEmpty()) {
                    Text(
                        text = state.prefix,
                        color = state.prefixColor,
                        style = state.textStyle
                    )
                    // Added only with a non-empty prefix, so a missing prefix leaves no gap before
                    // the first digit.
                    Spacer(modifier = Modifier.width(state.prefixSpacing))
                }

                // Draw number
                numberChars.asList().forEach { char ->
                    NumberComponent(char, Size(digitWidth.value, digitHeight.value), state)
                }

                // Draw postfix
                if (state.postfix.isNotEmpty()) {
                    Spacer(modifier = Modifier.width(state.postfixSpacing))
                    Text(
                        text = state.postfix,
                        color = state.postfixColor,
                        style = state.textStyle
                    )
                }
            }
        }
    }
}

/**
 * The Size holds dp values, not pixels, which is why the width is turned back into Dp for the text
 * cell.
 */
@Composable
fun NumberComponent(char: Char, digitSize: Size, state: RollingNumberState) {
    if (char.isDigit()) {
        NumberWheel(char.digitToInt(), digitSize, state)
    }
    else {
        // A non-digit character gets a square box whose side is the digit width, so a 10dp digit
        // gives a 10x10dp cell for a comma.
        Text(
            text = char.toString(),
            modifier = Modifier.size(Dp(digitSize.width)),
            color = state.numberColor,
            style = state.textStyle
        )
    }
}
