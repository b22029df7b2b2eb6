/*
 * Draws the continue-with-email form in three modes, all taken from the view entity. Landing shows
 * only the email field. Login adds a password field and a forgot-password link. Register adds a
 * password field and a confirmation field. Every edit and tap goes to the view model as an action;
 * the mode, the field states, the error line and the loading flag all come back through the next
 * view entity.
 */
package app.cranberry.login_signup.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.cranberry.design.ui.bars.AppBarView
import app.cranberry.design.ui.button.Button
import app.cranberry.design.ui.textfield.EmailTextField
import app.cranberry.design.ui.textfield.PasswordTextField
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.login_signup.LoginRegisterMode
import app.cranberry.login_signup.LoginSignupAction
import app.cranberry.login_signup.R
import app.design.theme.Dimens
import viewentity.LoginRegisterViewEntity

/**
 * Continue with email: the email alone first (Landing); the server's answer then asks for the
 * password (Login, with the forgot-password link) or for a new one twice (Register).
 */
@Composable
fun LoginSignupLoginRegisterScreen(viewEntity: LoginRegisterViewEntity, dispatch: (LoginSignupAction) -> Unit) {
    // The field states are read here once, so the enabled check and the fields below see the same
    // values within one composition.
    val mode = viewEntity.mode
    val email = viewEntity.emailFieldViewState.value
    val password = viewEntity.passwordFieldViewState.value
    val confirmPassword = viewEntity.confirmPasswordFieldViewState.value
    Column(modifier = Modifier.fillMaxSize().padding(vertical = Dimens.space16)) {
        // The bar's back arrow sends the same back action as the system back button.
        AppBarView(onBackButtonClick = { dispatch(LoginSignupAction.BackClicked) })
        Column(
            modifier = Modifier.weight(1f).padding(Dimens.space16),
            verticalArrangement = Arrangement.spacedBy(Dimens.space12),
        ) {
            StepTitle(
                stringResource(
                    when (mode) {
                        LoginRegisterMode.Landing -> R.string.login_signup_continue_with_email
                        LoginRegisterMode.Login -> R.string.login_signup_login_title
                        LoginRegisterMode.Register -> R.string.login_signup_register_title
                    }
                )
            )
            // In Landing the email field is the last field, so its keyboard key finishes the form.
            // In the other modes it moves on to the password.
            EmailTextField(
                textFieldViewState = email,
                imeAction = if (mode == LoginRegisterMode.Landing) ImeAction.Done else ImeAction.Next,
                onChange = { dispatch(LoginSignupAction.EmailChanged(it)) },
                modifier = Modifier.fillMaxWidth(),
            )
            // Login and Register both ask for the password. In Login it is the last field; in
            // Register the confirmation field follows it.
            if (mode != LoginRegisterMode.Landing) {
                PasswordTextField(
                    textFieldViewState = password,
                    labelRes = R.string.login_signup_password,
                    imeAction = if (mode == LoginRegisterMode.Login) ImeAction.Done else ImeAction.Next,
                    action = { dispatch(LoginSignupAction.PasswordChanged(it)) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // Only Register asks for the password a second time.
            if (mode == LoginRegisterMode.Register) {
                PasswordTextField(
                    textFieldViewState = confirmPassword,
                    labelRes = R.string.login_signup_confirm_password,
                    imeAction = ImeAction.Done,
                    action = { dispatch(LoginSignupAction.ConfirmPasswordChanged(it)) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // The view model's error text, shown only when it sets one.
            viewEntity.errorMessage?.let { Text(it, color = MaterialTheme.colors.error) }
            if (mode == LoginRegisterMode.Login) {
                TextButton(onClick = { dispatch(LoginSignupAction.ForgotPasswordClicked) }) {
                    Text(stringResource(R.string.login_signup_forgot_password))
                }
            }
            // This weighted spacer takes the spare height, pushing the button to the bottom of the
            // column.
            Spacer(Modifier.weight(1f))
            // The button's label, enabled rule and action all follow the mode.
            Button(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(
                    when (mode) {
                        LoginRegisterMode.Landing -> R.string.app_common_button_title_continue
                        LoginRegisterMode.Login -> R.string.login_signup_login_button
                        LoginRegisterMode.Register -> R.string.login_signup_register_button
                    }
                ),
                enabled = email is TextFieldViewState.Text && when (mode) {
                    LoginRegisterMode.Landing -> true
                    LoginRegisterMode.Login -> password is TextFieldViewState.Text
                    LoginRegisterMode.Register ->
                        password is TextFieldViewState.Text && confirmPassword is TextFieldViewState.Text
                },
                isLoading = viewEntity.submitButtonLoading,
                onClick = {
                    dispatch(
                        when (mode) {
                            LoginRegisterMode.Landing -> LoginSignupAction.ContinueClicked
                            LoginRegisterMode.Login -> LoginSignupAction.SubmitLoginClicked
                            LoginRegisterMode.Register -> LoginSignupAction.SubmitRegisterClicked
                        }
                    )
                },
            )
        }
    }
}
