package app.text.layout

import android.text.StaticLayout

/**
 * Builds a StaticLayout from [LayoutParams] and reports its effective fallback line spacing.
 */
internal interface StaticLayoutProvider {
    fun build(params: LayoutParams): StaticLayout

    /**
     * Returns the value in effect for the layout, which can differ from the requested flag.
     */
    fun shouldUseFallbackLineSpacing(layout: StaticLayout, useFallbackLineSpacing: Boolean): Boolean
}
