/*
 * Builds a StaticLayout from LayoutParams. Setters available on every supported level are applied
 * first, and newer ones only when the running SDK is high enough. shouldUseFallbackLineSpacing
 * applies the same version gates, so its answer matches what the device could actually apply.
 */
package app.text.layout

import android.os.Build
import android.text.StaticLayout

internal class LayoutBuilderImpl : StaticLayoutProvider {
    override fun build(params: LayoutParams): StaticLayout {
        // Only the start-to-end range of the text is laid out, wrapped to the given width.
        val builder = StaticLayout.Builder.obtain(
            params.text,
            params.start,
            params.end,
            params.paint,
            params.width
        ).apply {
            setTextDirection(params.textDir)
            setAlignment(params.alignment)
            setMaxLines(params.maxLines)

            setEllipsize(params.ellipsize)
            setEllipsizedWidth(params.ellipsizedWidth)

            setLineSpacing(params.lineSpacingExtra, params.lineSpacingMultiplier)

            setIncludePad(params.includePadding)
            setBreakStrategy(params.breakStrategy)
            setHyphenationFrequency(params.hyphenationFrequency)

            setIndents(params.leftIndents, params.rightIndents)
        }

        // For example, on SDK 30 the justification and fallback setters run and the line break
        // styles are skipped; on SDK 33 all three run.
        val sdk = Build.VERSION.SDK_INT
        // Only applied on API level 26+, where the builder gained the setter
        if (sdk >= Build.VERSION_CODES.O) {
            JustificationModeHelper.setJustificationMode(builder, params.justificationMode)
        }

        // Only applied on API level 28+
        if (sdk >= Build.VERSION_CODES.P) {
            FallbackLineSpacingHelper.setUseLineSpacingFromFallbacks(
                builder,
                params.useFallbackLineSpacing
            )
        }

        // Only applied on API level 33+
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            Api33Helper.setLineBreakStyles(
                builder,
                params.lineBreakStyle,
                params.lineBreakWordStyle
            )
        }

        // The builder must not be reused after build(), so every setter has to run before this
        // call.
        return builder.build()
    }

    override fun shouldUseFallbackLineSpacing(
        layout: StaticLayout,
        useFallbackLineSpacing: Boolean
    ): Boolean {
        // On API level 33+ the layout itself is queried
        val sdk = Build.VERSION.SDK_INT
        return if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            Api33Helper.shouldUseFallbackLineSpacing(layout)
        } else if (sdk >= Build.VERSION_CODES.P) {
            // API level 28-32: the requested value is kept
            useFallbackLineSpacing
        } else {
            // Below API 28 the request is ignored: passing true on SDK 27 still yields false.
            false
        }
    }
}
