/*
 * Renders an email input as a Material text field with an error caption beneath it. The caller's
 * TextFieldViewState is reduced to shown text, error message and error flag. Edits only go out
 * through onChange, so the field shows a new value only when the caller passes a new state. The
 * keyboard is set up for email without capitalization, and its done action runs onDone and then
 * hides the soft keyboard.
 */
package app.cranberry.design.ui.textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import app.cranberry.design.textFieldBackground
import app.cranberry.design.textFieldContent
import app.cranberry.design.textFieldPlaceholder
import app.design.theme.Dimens

@Composable
fun EmailTextField(
    textFieldViewState: TextFieldViewState,
    imeAction: ImeAction = ImeAction.Next,
    onChange: (String) -> Unit,
    onDone: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // Read once per composition and may be null, which is why hiding the keyboard uses a safe
    // call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val text: String
    val errorText: String
    val isError: Boolean
    // Every branch assigns all three vals. Only Error sets the flag and message, while Text keeps
    // the typed text and Blank shows an empty field.
    when (textFieldViewState) {
        is TextFieldViewState.Blank -> {
            text = ""
            errorText = ""
            isError = false
        }
        is TextFieldViewState.Text -> {
            text = textFieldViewState.text
            errorText = ""
            isError = false
        }
        is TextFieldViewState.Error -> {
            text = textFieldViewState.text
            errorText = textFieldViewState.errorMessage
            isError = true
        }
        else -> {
            // Any other state is shown like Blank: an empty field with no error.
            text = ""
            errorText = ""
            isError = false
        }
    }
    Column(modifier = modifier) {
        // The transparent focused and error indicators remove the bottom-line cue, so the caption
        // below carries the error.
        TextField(
            value = text,
            onValueChange = { value: String -> onChange(value) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = EmailTextFieldDefaults.placeholder,
            isError = isError,
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.None,
                keyboardType = KeyboardType.Email,
                imeAction = imeAction,
            ),
            // Runs the done callback and hides the soft keyboard afterwards
            keyboardActions = KeyboardActions(onDone = {
                if (onDone != null) {
                    // Compose calls this only when the IME action is Done, and the default here is
                    // Next. With a null onDone, pressing done does nothing and the keyboard stays
                    // open.
                    onDone.invoke()
                    keyboardController?.hide()
                }
            }),
            shape = MaterialTheme.shapes.small,
            colors = TextFieldDefaults.textFieldColors(
                textColor = MaterialTheme.colors.textFieldContent,
                backgroundColor = MaterialTheme.colors.textFieldBackground,
                cursorColor = MaterialTheme.colors.textFieldContent,
                focusedIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                focusedLabelColor = MaterialTheme.colors.textFieldContent,
                unfocusedLabelColor = MaterialTheme.colors.textFieldPlaceholder,
                placeholderColor = MaterialTheme.colors.textFieldPlaceholder,
            ),
        )
        // The caption is shown only in the Error state. An empty errorMessage still adds a padded
        // row.
        if (isError) {
            Text(
                text = errorText,
                modifier = Modifier.padding(Dimens.errorTextPadding).fillMaxWidth(),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}
