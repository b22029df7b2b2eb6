/*
 * Draws the shimmer skeleton shown while the Social screen loads. From top to bottom it has a
 * spacer, a header row with one 32dp box at its end, two stacked title boxes, and a lazy list of
 * full-width 110dp placeholder cards. The lambda is stored once in the object, so every caller
 * reuses the same instance, and all gaps come from the Spacing helpers.
 */
package app.cranberry.main.social.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cranberry.design.ui.shimmer.ShimmerBox
import spacing.Spacing

/** The Social loading screen's shared composable lambdas, created once. */
object ComposableSingletonsSocialLoadingScreen {
	@JvmField
	val loadingScreen: @Composable () -> Unit = {
		val fillMaxSize = Modifier.fillMaxSize()
		Column(modifier = fillMaxSize, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
			Spacer(modifier = Modifier.height(Spacing.screenPadding()))
			// Screen padding applies only horizontally here, because the vertical padding is 0dp.
			val headerPadding = Modifier.fillMaxWidth().padding(
				Spacing.screenPadding(),
				0.dp,
			)
			Row(modifier = headerPadding, verticalAlignment = Alignment.Top) {
				// A weight of 1 with fill set to false takes the leftover width, which pushes the
				// 32dp box to the row's end edge.
				Spacer(modifier = Modifier.weight(1.0f, false))
				ShimmerBox(modifier = Modifier.size(32.dp))
			}
			val titlePadding = Modifier.fillMaxWidth().padding(
				Spacing.screenPadding(),
				0.dp,
			)
			Column(modifier = titlePadding, horizontalAlignment = Alignment.Start) {
				ShimmerBox(modifier = Modifier.size(160.dp, 48.dp))
				Spacer(modifier = Modifier.height(Spacing.sectionGap()))
				ShimmerBox(modifier = Modifier.size(80.dp, 24.dp))
			}
			Spacer(modifier = Modifier.height(Spacing.sectionGap()))
			val placeholderItems = generateItems()
			val listModifier = Modifier.fillMaxSize()
			val itemArrangement = Arrangement.spacedBy(Spacing.itemGap())
			// The positional arguments are modifier, list state, content padding, reverseLayout =
			// false and vertical arrangement, so the list fills the space left below the title.
			LazyColumn(
				listModifier,
				rememberLazyListState(),
				PaddingValues(
					Spacing.screenPadding(),
					Spacing.screenPadding(),
					Spacing.screenPadding(),
					Spacing.screenPadding(),
				),
				false,
				itemArrangement,
			) {
				val noContentType = { it: Any? -> null }
				// The count comes from the size of generateItems. Keys are null, so positions act
				// as keys, and every contentType is null through noContentType.
				items(
					placeholderItems.size,
					null,
					{ index: Int -> noContentType(placeholderItems[index]) },
				) {
					ShimmerBox(modifier = Modifier.fillMaxWidth().height(110.dp))
				}
			}
		}
	}
}
