/*
 * Draws the username step: a text field, a status line under it, and a continue button. Each edit
 * goes to the view model, which sets the field state and the availability. That availability
 * drives the field's error look, the status text and its colour, and whether continue is enabled.
 * Only an available name enables continue.
 */
package app.cranberry.login_signup.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import app.cranberry.design.ui.button.Button
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.login_signup.LoginSignupAction
import app.cranberry.login_signup.R
import app.cranberry.login_signup.UsernameAvailability
import app.design.theme.Dimens
import viewentity.UsernameViewEntity

/**
 * The username step: typing is checked after a pause, and the line under the field tells whether
 * the name is free, taken or not a valid username (no availability). Continue needs a free one.
 */
@Composable
fun LoginSignupUsernameScreen(viewEntity: UsernameViewEntity, dispatch: (LoginSignupAction) -> Unit) {
    val field = viewEntity.usernameFieldViewState.value
    // Null availability stands for a name that is not a valid username, as opposed to one that is
    // taken or still being checked.
    val availability = viewEntity.usernameAvailability
    Column(modifier = Modifier.fillMaxSize().padding(vertical = Dimens.space16, horizontal = Dimens.space12)) {
        StepTitle(stringResource(R.string.login_signup_username_title))
        Spacer(Modifier.height(Dimens.space24))
        // The field shows the text only while its state is Text; any other state shows an empty
        // field.
        TextField(
            modifier = Modifier.fillMaxWidth(),
            value = (field as? TextFieldViewState.Text)?.text.orEmpty(),
            onValueChange = { dispatch(LoginSignupAction.UsernameChanged(it)) },
            placeholder = ComposableSingletonsLoginSignupUsernameScreenKt.placeholder,
            isError = availability == UsernameAvailability.UNAVAILABLE || availability == null,
            singleLine = true,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
            shape = MaterialTheme.shapes.large,
        )
        // The status line is hidden unless the field is in its Text state. For example, with text
        // in the field and availability LOADING it reads as checking. With availability null it
        // reads as invalid.
        val status = when {
            field !is TextFieldViewState.Text -> null
            availability == null -> R.string.login_signup_username_invalid
            availability == UsernameAvailability.AVAILABLE -> R.string.login_signup_username_available
            availability == UsernameAvailability.UNAVAILABLE -> R.string.login_signup_username_taken
            availability == UsernameAvailability.LOADING -> R.string.login_signup_username_checking
            else -> null
        }
        if (status != null) {
            Text(
                modifier = Modifier.padding(Dimens.space12),
                text = stringResource(status),
                color = if (availability == UsernameAvailability.AVAILABLE) MaterialTheme.colors.primary else MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption,
            )
        }
        Spacer(Modifier.weight(1f))
        Button(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.app_common_button_title_continue),
            enabled = field is TextFieldViewState.Text && availability == UsernameAvailability.AVAILABLE,
            isLoading = viewEntity.submitButtonLoading,
            onClick = { dispatch(LoginSignupAction.SubmitUsernameClicked) },
        )
    }
}
