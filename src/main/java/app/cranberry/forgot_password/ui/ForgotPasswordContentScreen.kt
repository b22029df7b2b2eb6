/*
 * Renders the password-reset form as one centered column with a title, a subtitle, an email field
 * and a submit button. The composable holds no state of its own. It reads the field state, the
 * loading flag and the enabled flag from the view entity. Every user input leaves through dispatch
 * as a ForgotPasswordAction, so the screen only changes when whoever handles those actions updates
 * the view entity it passes back in.
 */
package app.cranberry.forgot_password.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import app.cranberry.design.R
import app.cranberry.design.ui.button.ElevatedButton
import app.cranberry.design.ui.button.primaryButtonColors
import app.cranberry.design.ui.textfield.EmailTextField
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.forgot_password.ForgotPasswordAction

import screen.ForgotPasswordViewEntity
import screen.ForgotPasswordAnalytics

import app.design.theme.Dimens

/**
 * Each displayed value is read through `.value` on the view entity, so on every composition the
 * screen shows what the entity holds at that moment.
 */
@Composable
fun ForgotPasswordContentScreen(
    viewEntity: ForgotPasswordViewEntity,
    tracking: ForgotPasswordAnalytics,
    dispatch: (ForgotPasswordAction) -> Unit
) {
    // Modifier order matters here. The fixed 16 padding is applied first, on the outside, and the
    // safe-drawing insets are added inside it, so content sits both margins away from the edges.
    Column(
        modifier = Modifier
            .padding(Dimens.space16)
            .safeDrawingPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title
        Text(
            text = stringResource(R.string.app_onboarding_password_reset_title),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h4.copy(
                fontSize = 40.sp,
                fontWeight = FontWeight.Bold,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )

        // The gaps grow down the screen, at 16 below the title, 24 below the subtitle and 32 below
        // the field.
        Spacer(modifier = Modifier.height(Dimens.space16))

        // Subtitle
        Text(
            text = stringResource(R.string.app_onboarding_password_reset_subtitle),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1.copy(
                fontWeight = FontWeight.Medium,
                platformStyle = PlatformTextStyle(includeFontPadding = true)
            )
        )

        // Each edit dispatches EmailChanged with the new text. The field's state comes from
        // fieldState, and the Done key action gets no handler here.
        Spacer(modifier = Modifier.height(Dimens.space24))

        // Email TextField
        EmailTextField(
            textFieldViewState = viewEntity.fieldState.value,
            imeAction = ImeAction.Done,
            onChange = { text -> dispatch(ForgotPasswordAction.EmailChanged(text)) },
            modifier = Modifier.fillMaxWidth()
        )

        // Submit carries no email, so the action handler must already hold the text gathered from
        // earlier EmailChanged actions. The button shows progress from loading and takes its
        // enabled state from buttonEnabled.
        Spacer(modifier = Modifier.height(Dimens.space32))

        // Submit Button
        ElevatedButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.app_onboarding_password_reset_button),
            progressVisible = viewEntity.loading.value,
            enabled = viewEntity.buttonEnabled.value,
            shape = MaterialTheme.shapes.small,
            colors = primaryButtonColors(),
            onClick = { dispatch(ForgotPasswordAction.Submit) }
        )
    }
}
