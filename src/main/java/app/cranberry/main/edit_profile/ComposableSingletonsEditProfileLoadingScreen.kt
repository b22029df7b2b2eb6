/*
 * Holds one composable lambda that draws a placeholder profile-edit layout while data loads: a
 * large shimmering avatar and four shimmering bars in a centered column. The lambda is a JvmField
 * on an object, so every caller gets the same instance.
 */
package app.cranberry.main.edit_profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.cranberry.design.ui.shimmer.ShimmerLoadingAvatar
import app.cranberry.design.ui.shimmer.ShimmerLoadingBar

import app.design.theme.Dimens

object ComposableSingletonsEditProfileLoadingScreen {
  @JvmField
  val content: @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.space12),
        verticalArrangement = Arrangement.spacedBy(Dimens.space16, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The column also puts space16 between spacers, so the gap above the avatar is space24 plus
      // space16.
      Spacer(Modifier.height(Dimens.space24))
      Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween
      ) {
        // The Row has only one child, and SpaceBetween places a single item at the start edge.
        ShimmerLoadingAvatar(128.dp)
      }
      Spacer(Modifier.height(Dimens.space24))
      // One wider bar comes first, followed by three equal shorter bars.
      ShimmerLoadingBar(156.dp)
      ShimmerLoadingBar(78.dp)
      ShimmerLoadingBar(78.dp)
      ShimmerLoadingBar(78.dp)
    }
  }
}
