/*
 * Login/register form state: a mode that starts at Landing, mutable text-field states for email,
 * password and password confirmation, an error message that is null by default, and a
 * submit-loading flag.
 */
package viewentity

import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.login_signup.LoginRegisterMode
import androidx.compose.runtime.MutableState

data class LoginRegisterViewEntity(
    val mode: LoginRegisterMode = LoginRegisterMode.Landing,
    val emailFieldViewState: MutableState<TextFieldViewState>,
    val passwordFieldViewState: MutableState<TextFieldViewState>,
    val confirmPasswordFieldViewState: MutableState<TextFieldViewState>,
    val errorMessage: String? = null,
    val submitButtonLoading: Boolean = false
)
