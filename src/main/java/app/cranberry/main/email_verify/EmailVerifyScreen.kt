/*
 * Renders an EmailVerifyViewState in a centred column: a progress indicator while Loading, or, for
 * a Result, the view entity's icon, title, description and button. The description and button each
 * bring the spacer above them, so leaving them out leaves no gap. The spacer under the icon stays
 * even when there is no icon.
 */
package app.cranberry.main.email_verify

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.cranberry.design.R
import app.cranberry.design.ui.button.ElevatedButton
import app.design.theme.Dimens

/**
 * A progress indicator while the code is checked, then its result: icon, title, description and
 * the button that closes the screen.
 */
@Composable
fun EmailVerifyScreen(state: EmailVerifyViewState) {
    Column(
        modifier = Modifier.fillMaxSize().safeDrawingPadding().padding(Dimens.screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        when (state) {
            EmailVerifyViewState.Loading -> CircularProgressIndicator()
            is EmailVerifyViewState.Result -> {
                val viewEntity = state.viewEntity
                viewEntity.iconResId?.let {
                    // contentDescription is null, so the icon is decorative and the title carries
                    // the meaning for accessibility services.
                    Icon(painterResource(it), contentDescription = null, modifier = Modifier.size(Dimens.space64), tint = viewEntity.iconColor)
                }
                Spacer(Modifier.height(Dimens.space16))
                Text(
                    text = viewEntity.title,
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h5,
                )
                viewEntity.description?.let {
                    Spacer(Modifier.height(Dimens.space8))
                    Text(text = it, color = MaterialTheme.colors.onSurface, textAlign = TextAlign.Center)
                }
                // A result without onClick shows no button, so the view entity alone decides
                // whether the screen offers an action.
                viewEntity.onClick?.let { onClick ->
                    Spacer(Modifier.height(Dimens.space32))
                    ElevatedButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.app_email_verify_button),
                        onClick = onClick,
                    )
                }
            }
        }
    }
}
