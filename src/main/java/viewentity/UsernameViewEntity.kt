package viewentity

import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.login_signup.UsernameAvailability
import u0.l0_2

/**
 * Availability starts UNKNOWN and loading false, so only the username field view state is
 * required.
 */
data class UsernameViewEntity(
    val usernameFieldViewState: l0_2<TextFieldViewState>,
    val usernameAvailability: UsernameAvailability? = UsernameAvailability.UNKNOWN,
    val submitButtonLoading: Boolean = false
)
