/*
 * Forwards the fallback line spacing flag to a StaticLayout.Builder; LayoutBuilderImpl calls it
 * only on API 28+.
 */
package app.text.layout

import android.text.StaticLayout

internal object FallbackLineSpacingHelper {
    @JvmStatic
    fun setUseLineSpacingFromFallbacks(builder: StaticLayout.Builder, useFallbackLineSpacing: Boolean) {
        builder.setUseLineSpacingFromFallbacks(useFallbackLineSpacing)
    }
}
