package screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import app.cranberry.design.ui.textfield.TextFieldViewState

/**
 * The forgot-password screen's state, written by its view model: the email field and whether the
 * request is on its way. The button is enabled for a valid address while nothing is being sent.
 */
class ForgotPasswordViewEntity(
    val emailState: MutableState<TextFieldViewState>,
    val loading: MutableState<Boolean>,
) {
    /** The email field, under the name the screen reads it by. */
    val fieldState: MutableState<TextFieldViewState>
        get() = emailState

    /**
     * This recomputes when emailState or loading changes. Any field state other than
     * TextFieldViewState.Text keeps the button disabled.
     */
    val buttonEnabled: State<Boolean> = derivedStateOf { emailState.value is TextFieldViewState.Text && !loading.value }
}
