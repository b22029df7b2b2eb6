/*
 * Draws the age step as a scaffold with a single numeric field and a bottom continue button, both
 * reading the age held in the view entity. Each edit goes back to the view model as an age action,
 * and the field then shows whatever age the view model stores, so the view model owns the value.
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
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.cranberry.design.ui.button.Button
import app.cranberry.login_signup.LoginSignupAction
import app.cranberry.login_signup.R
import app.design.theme.Dimens
import viewentity.AgeViewEntity

/**
 * The birth-year step asks for the age (the view model turns it into a year). The field starts
 * empty with the suggested age as its hint, and continue waits until an age is given.
 */
@Composable
fun LoginSignupAgeScreen(viewEntity: AgeViewEntity, dispatch: (LoginSignupAction) -> Unit) {
    // The stored age, read once per composition. Null means no age is given, which both empties
    // the field and disables continue.
    val age = viewEntity.ageViewState.value
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = ComposableSingletonsLoginSignupAgeScreenKt.topBar,
        bottomBar = {
            Button(
                modifier = Modifier.fillMaxWidth().padding(Dimens.space12),
                title = stringResource(R.string.app_common_button_title_continue),
                enabled = age != null,
                isLoading = viewEntity.submitButtonLoading,
                onClick = { dispatch(LoginSignupAction.SubmitAgeClicked) },
            )
        },
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(Dimens.space16)) {
            StepTitle(stringResource(R.string.login_signup_age_title))
            Spacer(Modifier.height(Dimens.space24))
            // Each edit keeps only digits, at most three of them. Typing "4a2" sends 42, pasting
            // "12345" sends 123, and clearing the field sends null. Because the field's text comes
            // back from the stored number, a typed "07" shows as 7.
            TextField(
                modifier = Modifier.fillMaxWidth(),
                value = age?.toString() ?: "",
                onValueChange = { text -> dispatch(LoginSignupAction.AgeSelected(text.filter(Char::isDigit).take(3).toIntOrNull())) },
                placeholder = { Text(viewEntity.initialValue.toString()) },
                label = { Text(stringResource(R.string.login_signup_age_label)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                shape = MaterialTheme.shapes.small,
            )
        }
    }
}
