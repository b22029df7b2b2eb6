/*
 * Draws the welcome screen as one column: the app name, the network environment when it is not
 * production, two sign-in buttons, and the legal text. Taps go to the view model as actions. The
 * legal text's terms and privacy names become clickable links built by legalText from the tags and
 * links in the view entity.
 */
package app.cranberry.login_signup.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.cranberry.core.app_config.NetworkEnvironment
import app.cranberry.design.ui.app_name.AppName
import app.cranberry.design.ui.button.Button
import app.cranberry.design.ui.button.filledTonalButtonColors
import app.cranberry.login_signup.LoginSignupAction
import app.cranberry.login_signup.R
import app.design.theme.Dimens
import viewentity.SplashViewEntity

/**
 * The welcome screen: the app's name (a long press on it opens the developer panel), the
 * environment when it is not production, sign-in with Google or with an email, and the legal text
 * whose terms and privacy names open their documents.
 */
@Composable
fun LoginSignupSplashScreen(viewEntity: SplashViewEntity, dispatch: (LoginSignupAction) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Dimens.space16),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Dimens.space12),
    ) {
        // This weighted spacer and the one after the name share the free height, which centres the
        // name between the top and the buttons.
        Spacer(Modifier.weight(1f))
        // A long press on the name opens the developer panel; an ordinary tap does nothing.
        Box(Modifier.pointerInput(Unit) { detectTapGestures(onLongPress = { dispatch(LoginSignupAction.OpenDevPanel) }) }) {
            AppName(stringResource(R.string.app_name))
        }
        // The environment's enum name is shown as a caption on every environment other than
        // production.
        if (viewEntity.networkEnvironment != NetworkEnvironment.PROD) {
            Text(viewEntity.networkEnvironment.name, color = MaterialTheme.colors.secondary, style = MaterialTheme.typography.caption)
        }
        Spacer(Modifier.weight(1f))
        // Only the Google button shows progress, driven by its own loading flag. The email button
        // has none.
        Button(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.login_signup_continue_with_google),
            isLoading = viewEntity.googleSignInLoading,
            onClick = { dispatch(LoginSignupAction.GoogleSignInClicked) },
        )
        Button(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.login_signup_continue_with_email),
            colors = filledTonalButtonColors(),
            onClick = { dispatch(LoginSignupAction.ContinueWithEmailClicked) },
        )
        Text(
            text = legalText(viewEntity, dispatch),
            style = MaterialTheme.typography.caption,
            textAlign = TextAlign.Center,
        )
    }
}

/** The legal text, its terms and privacy names made links to their documents. */
private fun legalText(viewEntity: SplashViewEntity, dispatch: (LoginSignupAction) -> Unit): AnnotatedString =
    buildAnnotatedString {
        // Adds a clickable link over the first occurrence of each tag in the text. For example,
        // with the text "By continuing you accept Terms and Privacy" and the tag "Terms", the link
        // spans characters 25 to 30. A tag that is missing from the text is skipped and gets no
        // link. Each link sends its URL marked as legal.
        append(viewEntity.legalText)
        val linkStyle = TextLinkStyles(SpanStyle(fontWeight = FontWeight.Bold))
        for ((tag, url) in listOf(viewEntity.termsTag to viewEntity.termsLink, viewEntity.privacyTag to viewEntity.privacyLink)) {
            val start = viewEntity.legalText.indexOf(tag)
            if (start < 0) continue
            addLink(
                LinkAnnotation.Clickable(tag, linkStyle) { dispatch(LoginSignupAction.OpenLink(url, isLegal = true)) },
                start,
                start + tag.length,
            )
        }
    }
