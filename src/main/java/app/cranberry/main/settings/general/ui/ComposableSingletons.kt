/*
 * Keeps composable lambdas in static fields so callers pass the same instances on every
 * recomposition instead of allocating new ones. Two are empty bar slots and two are lazy-list item
 * bodies run inside a LazyItemScope. Every field is a var, so reassigning one changes what all
 * later readers get.
 */
package app.cranberry.main.settings.general.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cranberry.design.R
import app.cranberry.design.getTextHigh
import app.design.theme.Dimens

object ComposableSingletons {
    // Shared composable lambdas of GeneralChildContentScreen, created once and reused.
    object GeneralChildContentScreenKt {
        /**
         * Empty body, so a screen handed this slot draws no top bar.
         */
        @JvmField
        var topBarLambda: @Composable () -> Unit = {}

        @JvmField
        var bottomBarLambda: @Composable () -> Unit = {}

        /**
         * Puts the getSpace8 gap above the localized settings title.
         */
        @JvmField
        var titleItemLambda: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(Dimens.getSpace8()))
            Text(
                text = stringResource(R.string.app_settings_title),
                color = MaterialTheme.colorScheme.getTextHigh(),
                style = MaterialTheme.typography.titleLarge,
            )
        }

        /**
         * A getSpace4 gap with no content, for separating list items.
         */
        @JvmField
        var spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(Dimens.getSpace4()))
        }
    }
}
