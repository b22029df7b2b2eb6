/*
 * Extends the delegating chain so rich-content commits pass through to the wrapped connection.
 */
package inputconnection

import android.os.Bundle
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo

/** A wrapper for a [InputConnection] that supports [commitContent] handling. */
internal open class ContentInputConnection(
    delegate: InputConnection,
    onConnectionClosed: (ClosableInputConnection) -> Unit,
) : HandlerInputConnection(delegate, onConnectionClosed) {

    /**
     * Returns false instead of forwarding when delegateOrNull gives no connection.
     */
    final override fun commitContent(
        inputContentInfo: InputContentInfo,
        flags: Int,
        opts: Bundle?,
    ): Boolean = delegateOrNull()?.commitContent(inputContentInfo, flags, opts) ?: false
}
