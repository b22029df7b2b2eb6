/*
 * Bundles all inputs for one StaticLayout build into an immutable value, and adds the direction
 * and alignment to use when none is given. The start and end offsets select the span of text to
 * lay out. Either indent array may be null.
 */
package app.text.layout

import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.TextUtils

/**
 * Every argument of [StaticLayoutFactory.create], handed unchanged to a [StaticLayoutProvider].
 */
internal class LayoutParams(
    val text: CharSequence,
    val start: Int,
    val end: Int,
    val paint: TextPaint,
    val width: Int,
    val textDir: TextDirectionHeuristic,
    val alignment: Layout.Alignment,
    val maxLines: Int,
    val ellipsize: TextUtils.TruncateAt?,
    val ellipsizedWidth: Int,
    val lineSpacingMultiplier: Float,
    val lineSpacingExtra: Float,
    val justificationMode: Int,
    val includePadding: Boolean,
    val useFallbackLineSpacing: Boolean,
    val breakStrategy: Int,
    val lineBreakStyle: Int,
    val lineBreakWordStyle: Int,
    val hyphenationFrequency: Int,
    val leftIndents: IntArray?,
    val rightIndents: IntArray?
)

/** Direction and alignment used when the caller gives none. */
internal object LayoutDefaults {
    /**
     * Direction comes from the first strongly directional character and falls back to
     * left-to-right when there is none.
     */
    val textDirectionHeuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR

    val alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL
}
