package viewentity

import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.login_signup.LoginRegisterMode
import u0.l0_2

/**
 * Mode defaults to Landing and errorMessage to null, so only the three field view states must be
 * given.
 */
data class LoginRegisterViewEntity(
    val mode: LoginRegisterMode = LoginRegisterMode.Landing,
    val emailFieldViewState: l0_2<TextFieldViewState>,
    val passwordFieldViewState: l0_2<TextFieldViewState>,
    val confirmPasswordFieldViewState: l0_2<TextFieldViewState>,
    val errorMessage: String? = null,
    val submitButtonLoading: Boolean = false
)
