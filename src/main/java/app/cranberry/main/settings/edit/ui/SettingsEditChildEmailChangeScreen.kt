/*
 * Renders the body of a settings edit screen for changing an email: an email field area followed
 * by a centered footer text. While contentLoadingState is true, a shimmer placeholder takes the
 * field's place. Once it is false, the email field is shown only if emailState is non-null. Typed
 * text and the keyboard Done action go to the caller's lambdas, so the caller owns the text state
 * and what happens on submit.
 */
package app.cranberry.main.settings.edit.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.cranberry.design.R
import app.cranberry.design.getTextHigh
import app.cranberry.design.ui.shimmer.ShimmerLoading
import app.cranberry.design.ui.textfield.EmailTextField
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.design.theme.Dimens

/**
 * Reading contentLoadingState.value and emailState.value during composition makes this screen
 * recompose whenever either state changes.
 */
@Composable
internal fun SettingsEditChildEmailChangeScreen(
    contentLoadingState: State<Boolean>,
    emailState: State<TextFieldViewState>?,
    onEmailChanged: (value: String) -> Unit,
    onDone: () -> Unit,
) {
    // Children are centered horizontally, and a bottom padding of Dimens.space16 separates the
    // footer from what follows the column.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier        = Modifier
            .padding(0.dp, 0.dp, 0.dp, Dimens.space16)
    ) {
        // Field

        if (contentLoadingState.value) {
            ShimmerLoading {
                // This empty full-width box gives the shimmer a 56dp-tall area to animate while no
                // field is shown.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                )
            }
        } else {
            // If emailState is null after loading, nothing is drawn here, leaving only the spacer
            // and the footer.
            emailState?.let {
                EmailTextField(
                    textFieldViewState = emailState.value,
                    imeAction          = ImeAction.Done,
                    onChange           = { onEmailChanged(it) },
                    onDone             = { onDone() },
                    modifier           = Modifier.fillMaxWidth()
                )
            }
        }

        // This spacer sits outside the loading branch, so it appears in both the loading and the
        // loaded layouts.
        Spacer(modifier = Modifier.size(Dimens.space16))

        // Footer

        Text(
            text         = stringResource(R.string.app_settings_account_email_footer),
            textAlign    = TextAlign.Center,
            modifier     = Modifier.fillMaxWidth(),
            color        = MaterialTheme.colorScheme.getTextHigh(),
            style        = MaterialTheme.typography.labelSmall.copy(
                fontWeight    = FontWeight.Normal,
                platformStyle = PlatformTextStyle(includeFontPadding = true)
            )
        )
    }
}
