/*
 * Wraps the StaticLayout calls that exist only from API 33: setting line-break styles and reading
 * fallback line spacing.
 */
package app.text.layout

import android.graphics.text.LineBreakConfig
import android.text.StaticLayout
import androidx.annotation.RequiresApi

/**
 * The API 33 StaticLayout calls, kept apart so older runtimes never load them.
 */
@RequiresApi(33)
internal object Api33Helper {
    @JvmStatic
    fun setLineBreakStyles(builder: StaticLayout.Builder, lineBreakStyle: Int, lineBreakWordStyle: Int) {
        // Both styles are packed into one LineBreakConfig, because the builder takes them
        // together.
        builder.setLineBreakConfig(
            LineBreakConfig.Builder()
                .setLineBreakStyle(lineBreakStyle)
                .setLineBreakWordStyle(lineBreakWordStyle)
                .build()
        )
    }

    @JvmStatic
    fun shouldUseFallbackLineSpacing(layout: StaticLayout): Boolean = layout.isFallbackLineSpacingEnabled
}
