package app.cranberry.main.profile_code.ui

import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import app.cranberry.design.ui.shimmer.shimmerLoading

import app.design.theme.Dimens

internal object ComposableSingletonsProfileCodeContentScreenKt {
  public val lambda_1: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
      1761276529, false) { composer, i ->
    if ((i and 0x0000000b) != 0x00000002 || !composer.s()) {
      // Trace events are only emitted while tracing is enabled, and each start is matched by the
      // end call below.
      if (ComposerKt.J()) {
        ComposerKt.traceEventStart(1761276529, i, -1,
            "app.cranberry.main.profile_code.ui.ComposableSingletons${'$'}ProfileCodeContentScreenKt.lambda-1.<anonymous> (ProfileCodeContentScreen.kt:141)")
      }
      // Draws a shimmer placeholder with a 1:1 aspect ratio, horizontal padding from Dimens, and a
      // colour at 0.4 alpha.
      shimmerLoading(
        modifier = AspectRatioKt.aspectRatio(
            PaddingKt.padding(
                SizeKt.h(Modifier.Companion, 0.0f, 1, null), Dimens.horizontalPadding(), 0.0f, 2,
                null),
            1.0f, false, 2,
            null),
        color = Color
            .copy(Color.Companion.k(), 0.4f,
                0.0f, 0.0f, 0.0f, 14,
                null),
        composer = composer, changed = 48, mask = 0)
      if (ComposerKt.J()) {
        ComposerKt.R()
      }
    } else {
      // Skip branch: nothing is recomposed for this group.
      composer.A()
    }
  }
}
