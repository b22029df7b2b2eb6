/*
 * Username screen state: a mutable text-field state, an availability value that starts as UNKNOWN
 * but may also be null, and a submit-loading flag.
 */
package viewentity

import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.login_signup.UsernameAvailability
import androidx.compose.runtime.MutableState

data class UsernameViewEntity(
    val usernameFieldViewState: MutableState<TextFieldViewState>,
    val usernameAvailability: UsernameAvailability? = UsernameAvailability.UNKNOWN,
    val submitButtonLoading: Boolean = false
)
