/*
 * Composes the design Button under AppTheme to check that it shows its title, calls back once per
 * click while enabled and ignores clicks when disabled. It also checks that RollingNumberView
 * gives each character of its number the width of one digit.
 */
package app.cranberry.design.ui.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.width
import app.cranberry.design.AppTheme
import app.cranberry.design.ui.rolling_number.RollingNumberView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rollingnumber.RollingNumberState

@RunWith(RobolectricTestRunner::class)
class ButtonTest {
    @get:Rule val compose = createComposeRule()

    @Test fun showsItsTitleAndCallsBackOnClick() {
        var clicks = 0
        compose.setContent { AppTheme { Button(title = "Continue", onClick = { clicks++ }) } }
        compose.onNodeWithText("Continue").assertIsDisplayed().assertIsEnabled().performClick()
        assertEquals(1, clicks)
    }

    @Test fun disabledButtonIgnoresClicks() {
        var clicks = 0
        compose.setContent { AppTheme { Button(title = "Continue", enabled = false, onClick = { clicks++ }) } }
        // The click is still sent; a disabled button must not run onClick.
        compose.onNodeWithText("Continue").assertIsNotEnabled().performClick()
        assertEquals(0, clicks)
    }

    /**
     * "1.5" has three characters counting the dot, and "000" three digits in the same style, so
     * the widths match only if the dot takes a digit's width too.
     */
    @Test fun rollingNumberGivesEachCharacterOneDigitsWidth() {
        val style = TextStyle(fontSize = 20.sp)
        compose.setContent {
            Column {
                // The tagged Box gives the view's bounds without a tag inside RollingNumberView.
                Box(Modifier.testTag("number")) { RollingNumberView(RollingNumberState("1.5", style, Color.Black)) }
                Text("000", Modifier.testTag("digits"), style = style)
            }
        }
        fun width(tag: String) = compose.onNodeWithTag(tag).getUnclippedBoundsInRoot().width.value
        // Allows 2 dp of difference for rounding.
        assertEquals(width("digits"), width("number"), 2f)
    }
}
