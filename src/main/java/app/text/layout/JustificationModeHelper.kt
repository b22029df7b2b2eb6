/*
 * Passes a justification mode to a StaticLayout.Builder; it is called only on API 26+.
 */
package app.text.layout

import android.text.StaticLayout

internal object JustificationModeHelper {
    @JvmStatic
    fun setJustificationMode(builder: StaticLayout.Builder, justificationMode: Int) {
        builder.setJustificationMode(justificationMode)
    }
}
