/*
 * Keeps composable lambdas as stored values inside objects, so each is created once and every
 * caller reuses the same instance.
 */
package app.cranberry.main.edit_profile.profile.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.design.theme.Dimens

object ComposableSingletons {
    // Shared composable lambdas of the profile child content screen.
    object ProfileChildContentScreenKt {
        /**
         * Both empty lambdas render nothing and fill a composable slot that should stay blank.
         */
        val emptyContent: @Composable () -> Unit = {}

        val emptyTrailingContent: @Composable () -> Unit = {}

        /**
         * Both spacer items emit the same Dimens.itemSpacing-sized Spacer; the LazyItemScope
         * receiver makes them usable as lazy list item content.
         */
        val spacerItem: @Composable LazyItemScope.() -> Unit = {
            Spacer(Modifier.size(Dimens.itemSpacing))
        }

        val trailingSpacerItem: @Composable LazyItemScope.() -> Unit = {
            Spacer(Modifier.size(Dimens.itemSpacing))
        }
    }
}
