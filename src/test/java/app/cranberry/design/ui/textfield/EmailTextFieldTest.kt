/*
 * Gives EmailTextField its value from a Compose state and then swaps that state, to check that the
 * error message shows only for an Error state while the typed text shows in both.
 */
package app.cranberry.design.ui.textfield

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.cranberry.design.AppTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmailTextFieldTest {
    @get:Rule val compose = createComposeRule()

    @Test fun showsTheErrorMessageOnlyForAnErrorState() {
        // A Compose state read inside setContent, so assigning a new value recomposes the field
        // before the next lookups.
        val state = mutableStateOf<TextFieldViewState>(TextFieldViewState.Error("a@b", "Invalid email"))
        compose.setContent { AppTheme { EmailTextField(textFieldViewState = state.value, onChange = {}) } }
        compose.onNodeWithText("Invalid email").assertIsDisplayed()
        compose.onNodeWithText("a@b").assertIsDisplayed()

        state.value = TextFieldViewState.Text("a@b.com")
        compose.onNodeWithText("a@b.com").assertIsDisplayed()
        compose.onNodeWithText("Invalid email").assertDoesNotExist()
    }
}
