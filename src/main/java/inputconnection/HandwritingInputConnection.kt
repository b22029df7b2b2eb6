/*
 * Adds stylus handwriting gestures on top of content commits, forwarding preview and perform calls
 * to the wrapped connection while one is present.
 */
package inputconnection

import android.os.CancellationSignal
import android.view.inputmethod.HandwritingGesture
import android.view.inputmethod.InputConnection
import android.view.inputmethod.PreviewableHandwritingGesture
import java.util.concurrent.Executor
import java.util.function.IntConsumer

/** A wrapper for a [InputConnection] that supports Stylus handwriting gestures handling. */
internal open class HandwritingInputConnection(
    delegate: InputConnection,
    onConnectionClosed: (ClosableInputConnection) -> Unit,
) : ContentInputConnection(delegate, onConnectionClosed) {

    /**
     * Reports false, meaning no preview, when there is no delegate.
     */
    final override fun previewHandwritingGesture(
        gesture: PreviewableHandwritingGesture,
        cancellationSignal: CancellationSignal?,
    ): Boolean = delegateOrNull()?.previewHandwritingGesture(gesture, cancellationSignal) ?: false

    /**
     * With no delegate, the elvis to Unit makes this a no-op, so the consumer is never called.
     */
    final override fun performHandwritingGesture(
        gesture: HandwritingGesture,
        executor: Executor?,
        consumer: IntConsumer?,
    ) = delegateOrNull()?.performHandwritingGesture(gesture, executor, consumer) ?: Unit
}
