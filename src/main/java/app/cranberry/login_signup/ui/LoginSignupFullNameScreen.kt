/*
 * Shows the onboarding step that asks for the user's full name: a title, a subtitle, one text
 * field and a continue button held at the bottom. The screen keeps no input of its own. Each
 * keystroke goes out through dispatch as FullNameChanged, and the field shows only what comes back
 * in viewEntity.fullNameFieldViewState. The caller must therefore send an updated state back, or
 * typing never appears. The button sends SubmitFullNameClicked, and its spinner follows
 * submitButtonLoading.
 */
package app.cranberry.login_signup.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import app.cranberry.design.R
import app.cranberry.design.getTextFieldBackground
import app.cranberry.design.getTextFieldContent
import app.cranberry.design.getTextFieldPlaceholder
import app.cranberry.design.ui.button.Button
import app.cranberry.design.ui.button.defaultButtonColors
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.login_signup.LoginSignupAction
import app.design.theme.Dimens
import viewentity.FullNameViewEntity

@Composable
fun LoginSignupFullNameScreen(
    viewEntity: FullNameViewEntity,
    dispatch: (LoginSignupAction) -> Unit
) {
    // fillMaxSize gives this Column a fixed height, and the weighted Spacer further down needs
    // that height to push the button to the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                vertical = Dimens.space16,
                horizontal = Dimens.space12
            ),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title turns off font padding while the subtitle keeps it on, so the two text blocks
        // sit with different spacing above and below their glyphs.
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.app_onboarding_name_title),
            style = MaterialTheme.typography.h5.copy(
                fontWeight = FontWeight.Bold,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            color = MaterialTheme.colors.primary,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(Dimens.space16))
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.app_onboarding_name_subtitle),
            style = MaterialTheme.typography.body1.copy(
                fontWeight = FontWeight.Normal,
                platformStyle = PlatformTextStyle(includeFontPadding = true)
            ),
            color = MaterialTheme.colors.secondary,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(Dimens.space24))
        // dispatch is passed straight through as onAction, and imeAction is left at its Done
        // default, so the keyboard key only hides the keyboard and submits nothing.
        NameTextField(
            state = viewEntity.fullNameFieldViewState.value,
            onAction = dispatch,
            modifier = Modifier
                .fillMaxWidth()
        )
        // With weight 1f this Spacer takes all the height left over in the column, which keeps the
        // button pinned to the bottom edge whatever the field shows.
        Spacer(Modifier.weight(1f))
        Button(
            modifier = Modifier
                .fillMaxWidth(),
            title = stringResource(id = R.string.app_common_button_title_continue),
            enabled = viewEntity.fullNameFieldViewState.value is TextFieldViewState.Text,
            isLoading = viewEntity.submitButtonLoading,
            shape = MaterialTheme.shapes.small,
            colors = defaultButtonColors(),
            onClick = {
                dispatch(LoginSignupAction.SubmitFullNameClicked)
            },
        )
    }
}

/**
 * Turns a TextFieldViewState into a value, an error flag and a caption, and reports every edit
 * back through onAction.
 */
@Composable
private fun NameTextField(
    state: TextFieldViewState,
    imeAction: ImeAction = ImeAction.Done,
    onAction: (LoginSignupAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // This can be null when no software keyboard controller is available, so the Done handler uses
    // a null-checked call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // remember keeps the same FocusRequester across recompositions, so the one-time focus request
    // below reaches the requester that is attached to the TextField.
    val focusRequester = remember { FocusRequester() }
    // These locals are rebuilt from state on every composition and are not remembered, so the
    // field cannot hold text that the state does not carry.
    var text = ""
    var isError = false
    var label = ""

    // Blank and Empty both leave text empty and isError false, so they look the same.
    when (state) {
        is TextFieldViewState.Blank -> Unit
        is TextFieldViewState.Error -> {
            // In the Error state the field shows state.text as its value, so the rejected input
            // stays editable. state.errorMessage goes to the caption below the field instead.
            isError = true
            text = state.text
            label = state.errorMessage
        }
        is TextFieldViewState.Text -> {
            text = state.text
        }
        is TextFieldViewState.Empty -> Unit
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // onValueChange does not write to text. If no new state arrives after FullNameChanged, the
        // next composition shows the old value again.
        TextField(
            modifier = Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth(),
            value = text,
            onValueChange = { onAction(LoginSignupAction.FullNameChanged(it)) },
            placeholder = ComposableSingletonsLoginSignupFullNameScreenKt.placeholder,
            isError = isError,
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
                imeAction = imeAction
            ),
            keyboardActions = KeyboardActions(
                onDone = { keyboardController?.hide() }
            ),
            singleLine = true,
            shape = MaterialTheme.shapes.large,
            colors = TextFieldDefaults.textFieldColors(
                focusedLabelColor = MaterialTheme.colors.getTextFieldContent,
                unfocusedLabelColor = MaterialTheme.colors.getTextFieldPlaceholder,
                textColor = MaterialTheme.colors.getTextFieldContent,
                cursorColor = MaterialTheme.colors.getTextFieldContent,
                placeholderColor = MaterialTheme.colors.getTextFieldPlaceholder,
                focusedIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                backgroundColor = MaterialTheme.colors.getTextFieldBackground
            ),
        )
        // The caption appears only in the Error state. In every other state label stays empty and
        // no space is reserved for it.
        if (isError) {
            Text(
                modifier = Modifier
                    .padding(Dimens.space12)
                    .fillMaxWidth(),
                text = label,
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption
            )
        }
    }

    // Effects
    LaunchedEffect(Unit) {
        // With the Unit key this effect runs once, when NameTextField enters composition, and not
        // on later state changes. It runs after the TextField with the focusRequester modifier has
        // been composed.
        focusRequester.requestFocus()
    }
}
