/*
 * Composable lambdas kept as shared values for the account content list: two empty slots, a title
 * item and a spacer item.
 */
package app.cranberry.main.settings.account.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.cranberry.design.R

import dimens.space4
import dimens.space8

import theme.CranberryTheme

/**
 * Since these are properties of an object, each lambda is built once and every caller gets the
 * same instance.
 */
internal object `ComposableSingletons$AccountChildContentScreenKt` {

    // Empty slot content
    val firstEmptyLambda: @Composable () -> Unit = {}

    // Empty slot content
    val secondEmptyLambda: @Composable () -> Unit = {}

    /**
     * Adds a space8 gap before the account title, shown in the theme's lead style and primary text
     * color.
     */
    val titleItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(space8))
        Text(
            text = stringResource(R.string.app_settings_account_title),
            modifier = Modifier,
            style = CranberryTheme.typography.lead,
            color = CranberryTheme.colors.textPrimary,
        )
    }

    /**
     * Item whose only content is an empty space4-sized square.
     */
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(space4))
    }
}
