package app.text.layout

import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

object StaticLayoutFactory {
    /**
     * A single provider is built once and shared by every call on this object.
     */
    private val implementation: StaticLayoutProvider = LayoutBuilderImpl()

    /**
     * Factory for building StaticLayout objects.
     *
     * @param text The text to render
     * @param paint The paint to draw the text with
     * @param width The width for the text
     * @param start The start to layout
     * @param end The end of the text to layout, exclusive
     * @param textDir The text direction heuristic (ltr, rtl)
     * @param alignment The text alignment (see [Layout.Alignment])
     * @param maxLines The maximum number of lines, or MAX_VALUE for no max
     * @param ellipsize The ellipsize, or null
     * @param ellipsizedWidth The width for ellipsization
     * @param lineSpacingMultiplier The spacing multiplier
     * @param lineSpacingExtra The spacing extra
     * @param justificationMode The justification mode
     * @param includePadding Whether to include font padding
     * @param useFallbackLineSpacing True for the layout to grow the line height based on
     * characters which are not supported by the first font in font fallback list.
     * @param breakStrategy The break strategy
     * @param lineBreakStyle The line break style for text wrapping.
     * @param lineBreakWordStyle The line break word style for text wrapping.
     * @param hyphenationFrequency The hyphenation frequency
     * @param leftIndents The left indents, or null
     * @param rightIndents The right indents, or null
     */
    fun create(
        text: CharSequence,
        paint: TextPaint,
        width: Int,
        start: Int = 0,
        end: Int = text.length,
        textDir: TextDirectionHeuristic = LayoutDefaults.textDirectionHeuristic,
        alignment: Layout.Alignment = LayoutDefaults.alignment,
        maxLines: Int = Int.MAX_VALUE,
        ellipsize: TextUtils.TruncateAt? = null,
        ellipsizedWidth: Int = width,
        lineSpacingMultiplier: Float = 1.0f,
        lineSpacingExtra: Float = 0.0f,
        justificationMode: Int = 0,
        includePadding: Boolean = false,
        useFallbackLineSpacing: Boolean = true,
        breakStrategy: Int = 0,
        lineBreakStyle: Int = 0,
        lineBreakWordStyle: Int = 0,
        hyphenationFrequency: Int = 0,
        leftIndents: IntArray? = null,
        rightIndents: IntArray? = null
    ): StaticLayout {

        // Every argument is passed through unchanged; when no values are given, end is the text
        // length, ellipsizedWidth equals width, maxLines is Int.MAX_VALUE and fallback line
        // spacing is on.
        val params = LayoutParams(
            text = text,
            start = start,
            end = end,
            paint = paint,
            width = width,
            textDir = textDir,
            alignment = alignment,
            maxLines = maxLines,
            ellipsize = ellipsize,
            ellipsizedWidth = ellipsizedWidth,
            lineSpacingMultiplier = lineSpacingMultiplier,
            lineSpacingExtra = lineSpacingExtra,
            justificationMode = justificationMode,
            includePadding = includePadding,
            useFallbackLineSpacing = useFallbackLineSpacing,
            breakStrategy = breakStrategy,
            lineBreakStyle = lineBreakStyle,
            lineBreakWordStyle = lineBreakWordStyle,
            hyphenationFrequency = hyphenationFrequency,
            leftIndents = leftIndents,
            rightIndents = rightIndents
        )

        // Range, width and ellipsis values are not checked here; the provider hands them straight
        // to StaticLayout.Builder.
        return implementation.build(params)
    }

    /**
     * Returns the effective fallback spacing for a layout already built: on API 33 and above it
     * comes from the layout, on 28 to 32 it is the flag passed in, and below 28 it is false.
     */
    fun shouldUseFallbackLineSpacing(
        layout: StaticLayout,
        useFallbackLineSpacing: Boolean
    ): Boolean {
        return implementation.shouldUseFallbackLineSpacing(layout, useFallbackLineSpacing)
    }
}
