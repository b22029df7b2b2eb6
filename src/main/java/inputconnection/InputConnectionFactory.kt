/*
 * Chooses the richest wrapper the running platform supports.
 */
package inputconnection

import android.os.Build
import android.view.inputmethod.InputConnection

internal object InputConnectionFactory {
    @JvmStatic
    fun create(
        delegate: InputConnection,
        onConnectionClosed: (ClosableInputConnection) -> Unit,
    ): ClosableInputConnection =
        if (Build.VERSION.SDK_INT >= 34) {
            // Handwriting gesture types exist only from API 34, so older devices get the
            // content-only wrapper.
            HandwritingInputConnection(delegate, onConnectionClosed)
        } else {
            ContentInputConnection(delegate, onConnectionClosed)
        }
}
