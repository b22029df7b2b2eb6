package app.cranberry.main.reset_password

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import app.cranberry.design.R
import app.cranberry.design.ui.button.ElevatedButton
import app.cranberry.design.ui.textfield.PasswordTextField
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.design.theme.Dimens

/**
 * The new password and the button that sets it.
 */
@Composable
fun ResetPasswordScreen(viewEntity: ResetPasswordViewEntity, dispatch: (ResetPasswordAction) -> Unit) {
    Column(modifier = Modifier.fillMaxSize().safeDrawingPadding().padding(Dimens.screenPadding)) {
        Text(
            text = stringResource(R.string.app_reset_password_title),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h4,
        )
        Spacer(Modifier.height(Dimens.space16))
        Text(
            text = stringResource(R.string.app_reset_password_subtitle),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1,
        )
        Spacer(Modifier.height(Dimens.space24))
        PasswordTextField(
            textFieldViewState = viewEntity.password.value,
            labelRes = R.string.app_reset_password_new_password,
            imeAction = ImeAction.Done,
            enabled = !viewEntity.loading.value,
            action = { dispatch(ResetPasswordAction.PasswordChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(Dimens.space32))
        ElevatedButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.app_reset_password_button),
            progressVisible = viewEntity.loading.value,
            enabled = viewEntity.password.value is TextFieldViewState.Text && !viewEntity.loading.value,
            onClick = { dispatch(ResetPasswordAction.Submit) },
        )
    }
}
