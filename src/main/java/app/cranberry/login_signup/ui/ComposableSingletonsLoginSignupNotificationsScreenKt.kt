/*
 * Holds two fixed composable lambdas for the notifications onboarding screen: a top bar that emits
 * nothing, and a body that stacks a title, a subtitle and an illustration in a centred column. The
 * body first applies the padding it receives and then adds its own horizontal and vertical
 * spacing, so its content stays inside the room the caller reserved. Because the lambdas are vals
 * on an object, every call reuses the same instances instead of building new ones.
 */
package app.cranberry.login_signup.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.cranberry.design.R.string
import app.cranberry.login_signup.R.drawable
import app.design.theme.Dimens

/**
 * Neither lambda reads or writes shared state, so callers can use them in any order.
 */
public object ComposableSingletonsLoginSignupNotificationsScreenKt {
    // The empty top bar; nothing is emitted.
    public val topBar: @Composable () -> Unit = {}

    /**
     * The column content lambda takes the scaffold's PaddingValues as its first argument.
     * Builds the notifications screen body in a column inside the scaffold padding.
     */
    public val content: @Composable (PaddingValues) -> Unit = { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues).padding(horizontal = Dimens.space12, vertical = Dimens.space16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title takes the typography's base style with a bolder weight and 40 sp line
            // height.
            Text(
                text = stringResource(string.app_onboarding_notification_title),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.primary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5.copy(
                    fontWeight = FontWeight.Bold,
                    lineHeight = 40.sp,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
            // The gap between title and subtitle comes from the shared Dimens scale, not a
            // literal.
            Spacer(modifier = Modifier.height(Dimens.space16))

            // Unlike the title, the subtitle keeps font padding on and uses the secondary colour
            // with body1 at normal weight.
            Text(
                text = stringResource(string.app_onboarding_notification_subtitle),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.secondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(
                    fontWeight = FontWeight.Normal,
                    platformStyle = PlatformTextStyle(includeFontPadding = true),
                ),
            )
            // The gap before the illustration uses its own image spacing value.
            Spacer(modifier = Modifier.height(Dimens.imageSpacing))

            // The image fills the width and scales to it, so its height follows the drawable's
            // aspect ratio.
            Image(
                painter = painterResource(drawable.asset_notifications),
                contentDescription = "background",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            // This is the only weighted child, so it takes all the height the column has left
            // below the image.
            Spacer(modifier = Modifier.weight(1.0f))
        }
    }
}
