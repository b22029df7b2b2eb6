package app.cranberry.design.ui.button

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.cranberry.design.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        compose.onNodeWithText("Continue").assertIsNotEnabled().performClick()
        assertEquals(0, clicks)
    }
}
