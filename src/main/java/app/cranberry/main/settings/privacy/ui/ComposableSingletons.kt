/*
 * Composable lambdas are held as vals of a single object, so each is built once on first access
 * and every read returns that same instance. The three lambdas with a LazyItemScope receiver can
 * serve as item content in a lazy list: a spaced title, a centred intro card with an icon above
 * its text, and closing bottom spacing. The two empty lambdas draw nothing.
 */
package app.cranberry.main.settings.privacy.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.cranberry.design.R
import app.cranberry.design.getTextHigh
import app.cranberry.design.cardBackground
import app.cranberry.design.textSecondary

import app.design.theme.Colors
import app.design.theme.Dimens
import app.design.theme.Shapes

/**
 * Shared composable content of the privacy settings screen.
 */
object `ComposableSingletons$PrivacyChildContentScreenKt` {

    /**
     * Emits no UI, so it can fill a composable slot where nothing should appear.
     */
    val firstEmptyLambda: @Composable () -> Unit = {}

    /**
     * Also an empty slot, kept separate from firstEmptyLambda so each call site holds its own singleton.
     */
    val secondEmptyLambda: @Composable () -> Unit = {}

    // Screen title with its top spacing.
    val titleItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(Dimens.screenTopSpacing))
        Text(
            text = stringResource(R.string.app_settings_privacy_title),
            modifier = Modifier,
            color = MaterialTheme.colorScheme.getTextHigh(),
            style = MaterialTheme.typography.titleLarge,
        )
    }

    // Intro card with the shield icon and the explanation text.
    val introItemLambda: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .clip(Shapes.rounded.medium)
                .background(MaterialTheme.colorScheme.cardBackground(), Shapes.rounded.medium)
                .padding(Dimens.cardPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The tint is applied over the drawable's own colours at a fixed 64.dp, and the
            // literal contentDescription is what accessibility services read aloud.
            Icon(
                painter = painterResource(R.drawable.ic_shield_lock),
                contentDescription = "icon",
                modifier = Modifier.size(64.dp),
                tint = Colors.accent,
            )
            // The column centres its children horizontally, so this spacer only sets the vertical
            // gap between the icon and the text below it.
            Spacer(modifier = Modifier.height(Dimens.iconTextSpacing))
            // The bodyLarge style is copied with fontSize set to 16.sp and includeFontPadding
            // turned off, which removes Android's extra font padding above and below. All other
            // bodyLarge attributes stay as they are.
            Text(
                text = stringResource(R.string.app_settings_privacy_intro),
                color = MaterialTheme.colorScheme.textSecondary(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontSize = 16.sp,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        }
    }

    // Bottom spacing at the end of the list.
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(Dimens.screenBottomSpacing))
    }
}
