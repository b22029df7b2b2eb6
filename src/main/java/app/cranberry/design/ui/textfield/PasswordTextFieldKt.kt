/*
 * Renders a password input driven by a caller-supplied TextFieldViewState. The state is turned
 * into display text and an error flag, which feed a Material TextField with a show/hide toggle. An
 * error line is added beneath the field only in the error state. The field keeps no text of its
 * own: every edit goes to action, and the caller must pass back an updated state for the new text
 * to appear. Only the visibility toggle lives inside the composable.
 */
package app.cranberry.design.ui.textfield

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

import app.cranberry.design.textFieldBackground
import app.cranberry.design.textFieldContent
import app.cranberry.design.textFieldPlaceholder

import app.design.theme.Dimens

/**
 * The caller owns the text: if action does not lead to a new textFieldViewState, the field keeps
 * showing the old text after each keystroke.
 */
@Composable
fun PasswordTextField(
    textFieldViewState: TextFieldViewState,
    @StringRes labelRes: Int,
    imeAction: ImeAction = ImeAction.Next,
    enabled: Boolean = true,
    action: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the show/hide choice across recompositions and saved-state restores
    // such as rotation, and the password starts masked.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }
    // This can be null when no software keyboard controller is available, which is why the Done
    // handler calls hide() through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    val text: String
    val errorText: String
    val singleLine = true
    val isError: Boolean

    // Each branch must assign text, isError and errorText, because they are declared without
    // initial values. Empty and Blank both give an empty field with no error. Only Error sets
    // isError and carries a message: for example, Error with text "abc" and message "too short"
    // shows "abc" masked, with "too short" underneath.
    when (textFieldViewState) {
        TextFieldViewState.Empty -> {
            text = ""
            isError = false
            errorText = ""
        }
        is TextFieldViewState.Text -> {
            text = textFieldViewState.text
            isError = false
            errorText = ""
        }
        is TextFieldViewState.Error -> {
            text = textFieldViewState.text
            isError = true
            errorText = textFieldViewState.errorMessage
        }
        is TextFieldViewState.Blank -> {
            text = ""
            isError = false
            errorText = ""
        }
    }

    // The caller's modifier sizes and places the whole column, while the TextField inside always
    // fills the column's width.
    Column(
        modifier = modifier,
    ) {
        // While passwordVisible is false, PasswordVisualTransformation masks only what is drawn,
        // so action still receives the real characters. onDone hides the keyboard only when
        // imeAction is Done; with the default Next, that handler is never reached.
        TextField(
            value = text,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            placeholder = { Text(stringResource(id = labelRes)) },
            trailingIcon = {
                val icon = if (passwordVisible) Icons.Filled.Visibility
                    else Icons.Filled.VisibilityOff

                val description = if (passwordVisible) "hide password" else "show password"

                IconButton(onClick = { passwordVisible = !passwordVisible }) {
                    Icon(
                        imageVector = icon,
                        contentDescription = description,
                        tint = MaterialTheme.colors.textFieldPlaceholder,
                    )

                }
            },
            visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            onValueChange = { action(it) },
            singleLine = singleLine,
            colors = TextFieldDefaults.textFieldColors(
                focusedLabelColor = MaterialTheme.colors.textFieldContent,
                unfocusedLabelColor = MaterialTheme.colors.textFieldPlaceholder,
                textColor = MaterialTheme.colors.textFieldContent,
                cursorColor = MaterialTheme.colors.textFieldContent,
                placeholderColor = MaterialTheme.colors.textFieldPlaceholder,
                focusedIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                backgroundColor = MaterialTheme.colors.textFieldBackground,
            ),
            isError = isError,
            shape = MaterialTheme.shapes.small,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Password,
                imeAction = imeAction,
            ),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
        )

        // isError is true only in the Error branch, so the message row takes no space in any other
        // state.
        if (isError) {
            Text(
                modifier = Modifier
                    .padding(Dimens.errorTextPadding)
                    .fillMaxWidth(),
                text = errorText,
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.body2,
            )
        }
    }

}
