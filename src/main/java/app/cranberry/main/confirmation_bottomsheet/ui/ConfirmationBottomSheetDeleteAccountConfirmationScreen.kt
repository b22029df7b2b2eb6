/*
 * Renders the last delete-account confirmation step of a bottom sheet: a title, a warning, a text
 * field and a delete row. The screen holds no state of its own. The private text field reads and
 * writes the caller's MutableState, so each keystroke updates the shared value and recomposes the
 * screen. The delete row is enabled only when the typed text equals the placeholder, and tapping
 * it dispatches DeleteAccountConfirm. The field asks for focus once when it first appears and
 * hides the keyboard when Done is pressed.
 */
package app.cranberry.main.confirmation_bottomsheet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign

import app.cranberry.design.R
import app.cranberry.design.textFieldBackground
import app.cranberry.design.textFieldContent
import app.cranberry.design.textFieldPlaceholder
import app.cranberry.design.textSecondary
import app.cranberry.main.confirmation_bottomsheet.ConfirmationBottomSheetAction

import app.design.theme.Colors
import app.design.theme.Dimens
import app.design.theme.Shapes

/**
 * textFieldPlaceholder is both the hint shown in the empty field and the exact text the user must
 * type; when it is null, no hint is drawn and the delete row stays disabled whatever is typed.
 */
@Composable
fun ConfirmationBottomSheetDeleteAccountConfirmationScreen(
    textFieldPlaceholder: String?,
    textFieldViewState: MutableState<String>,
    dispatch: (ConfirmationBottomSheetAction) -> Unit,
) {

    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.app_settings_account_delete_title),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.h6,
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.app_settings_account_delete_alert_final_security),
            color = MaterialTheme.colors.textSecondary,
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.size(Dimens.space16))
        CustomTextField(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.space16),
            textFieldViewState = textFieldViewState,
            textFieldPlaceholder = textFieldPlaceholder,
            dispatch = dispatch
        )
        Spacer(Modifier.size(Dimens.space16))
        // The container is clipped and filled with the same rounded shape, so the row's content
        // and background both stay inside its corners.
        Column(
            modifier =
                Modifier
                    .padding(horizontal = Dimens.space16)
                    .clip(Shapes.rounded.extraSmall)
                    .background(
                        color = Colors.swatch33,
                        shape = Shapes.rounded.extraSmall
                    ),
            horizontalAlignment = Alignment.Start
        ) {
            // The match is exact and case-sensitive: with a placeholder of "DELETE", typing
            // "delete" or "DELETE " leaves the row disabled, and only "DELETE" enables it.
            RowContent(
                titleColor = Colors.swatch22,
                title = stringResource(R.string.app_settings_account_delete_alert_action_delete),
                // Deletion is only possible once the typed text matches the expected value
                enabled = textFieldPlaceholder != null && textFieldViewState.value == textFieldPlaceholder,
                onClick = {
                    dispatch(
                        ConfirmationBottomSheetAction.DeleteAccountConfirm
                    )
                }
            )
        }
    }
}

/**
 * Draws a single-line field bound to the hoisted state; the line count and IME action have
 * defaults, and the screen above uses all of them.
 */
@Composable
private fun CustomTextField(
    modifier : Modifier = Modifier,
    textFieldViewState: MutableState<String>,
    textFieldPlaceholder: String?,
    singleLine: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = 1,
    imeAction: ImeAction = ImeAction.Done,
    dispatch: (ConfirmationBottomSheetAction) -> Unit
){
    // The controller can be null when no software keyboard is available, which is why onDone calls
    // hide through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // remember keeps the same FocusRequester across recompositions, so the requester attached to
    // the field is the one the LaunchedEffect below asks for focus.
    val focusRequest = remember { FocusRequester() }

    Column(modifier = modifier) {
        // The focusRequester modifier has to be on the field before requestFocus runs; the effect
        // runs after composition, so it is already attached by then.
        TextField(modifier = Modifier.focusRequester(focusRequest).fillMaxWidth(),
            value = textFieldViewState.value,
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.None,
                keyboardType = KeyboardType.Text,
                imeAction = imeAction
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                }
            ),
            colors = TextFieldDefaults.textFieldColors(
                textColor = MaterialTheme.colors.textFieldContent,
                backgroundColor = MaterialTheme.colors.textFieldBackground,
                focusedIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                cursorColor = MaterialTheme.colors.textFieldContent,
                focusedLabelColor = MaterialTheme.colors.textFieldContent,
                unfocusedLabelColor = MaterialTheme.colors.textFieldPlaceholder,
                placeholderColor = MaterialTheme.colors.textFieldPlaceholder),
            shape = MaterialTheme.shapes.small,
            onValueChange = {
                textFieldViewState.value = it
            },
            placeholder = {
                if(textFieldPlaceholder != null){
                    // TextField draws the placeholder only while the value is empty, so this hint
                    // disappears as soon as the user types.
                    Text(
                        color = MaterialTheme.colors.textSecondary,
                        text = textFieldPlaceholder)
                }
            },
            trailingIcon = {
                // Clear button, shown only while there is text
                if (textFieldViewState.value.isNotEmpty()) {
                    // Resetting the state to an empty string also hides this icon and disables the
                    // delete row again on the next recomposition.
                    IconButton(onClick = { textFieldViewState.value = "" }) {
                        // The icon has no content description, so accessibility services read
                        // nothing for the clear button.
                        Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                    }
                }
            },
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines
        )
    }

    // Focus the field when it first appears
    LaunchedEffect(Unit) {
        // With Unit as its key, the effect runs once each time the field enters composition and is
        // not run again on recomposition.
        focusRequest.requestFocus()
    }
}
