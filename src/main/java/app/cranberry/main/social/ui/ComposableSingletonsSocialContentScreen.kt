/*
 * Holds composable lambdas as single shared instances: an empty content slot that draws nothing,
 * and a lazy-list item spacer whose height comes from Dimens.spacerHeight().
 */
package app.cranberry.main.social.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.design.theme.Dimens

/** The Social content screen's shared composable lambdas, created once. */
object ComposableSingletonsSocialContentScreen {
	@JvmField
	val emptyContent: @Composable () -> Unit = {}

	@JvmField
	val itemSpacer: @Composable LazyItemScope.() -> Unit = {
		Spacer(modifier = Modifier.height(Dimens.spacerHeight()))
	}
}
