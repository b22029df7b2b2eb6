/*
 * Holds a composable lambda as one shared instance that draws a square, full-width shimmer
 * placeholder where the QR code goes.
 */
package app.cranberry.main.profile_code.ui

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import app.cranberry.design.ui.shimmer.shimmerLoading

import app.design.theme.Dimens

internal object ComposableSingletonsProfileCodeContentScreenKt {
  /**
   * aspectRatio(1.0f) makes the height equal to the padded width, and the shimmer is drawn in
   * white at 40% alpha.
   */
  public val qrCodePlaceholder: @Composable () -> Unit = {
      shimmerLoading(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding()).aspectRatio(1.0f),
        color = Color.White.copy(alpha = 0.4f))
  }
}
