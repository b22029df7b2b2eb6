/*
 * Renders DisplayError from an ErrorViewEntity and checks that its title and message show and that
 * tapping Retry runs the entity's callback once.
 */
package app.cranberry.design.ui.error

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.cranberry.core.model.ErrorViewEntity
import app.cranberry.design.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DisplayErrorTest {
    @get:Rule val compose = createComposeRule()

    @Test fun showsTheErrorAndRetries() {
        var retries = 0
        compose.setContent { AppTheme { DisplayError(viewEntity = ErrorViewEntity("No internet", "Check your connection") { retries++ }) } }
        compose.onNodeWithText("No internet").assertIsDisplayed()
        compose.onNodeWithText("Check your connection").assertIsDisplayed()
        // The Retry label comes from DisplayError, not from the entity.
        compose.onNodeWithText("Retry").performClick()
        assertEquals(1, retries)
    }
}
