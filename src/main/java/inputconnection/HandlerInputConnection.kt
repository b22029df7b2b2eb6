/*
 * Base of the wrapper chain: handler lookup and code-point deletion go to the wrapped connection,
 * answering null or false when there is none.
 */
package inputconnection

import android.os.Handler
import android.view.inputmethod.InputConnection

internal open class HandlerInputConnection(
    delegate: InputConnection,
    onConnectionClosed: (ClosableInputConnection) -> Unit,
) : DelegatingInputConnection(delegate, onConnectionClosed) {

    final override fun getHandler(): Handler? = delegateOrNull()?.handler

    final override fun deleteSurroundingTextInCodePoints(
        beforeLength: Int,
        afterLength: Int,
    ): Boolean = delegateOrNull()?.deleteSurroundingTextInCodePoints(beforeLength, afterLength) ?: false

    /**
     * Closing the wrapper closes the delegate through its own closeConnection.
     */
    final override fun closeDelegate(delegate: InputConnection) {
        delegate.closeConnection()
    }
}
