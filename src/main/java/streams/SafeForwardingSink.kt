/*
 * Wraps an Okio sink so that IOExceptions from write, flush and close go to a callback instead of
 * being thrown. After any failure, later writes throw away their bytes, while flush and close
 * still call the delegate.
 */
package streams

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException

class SafeForwardingSink(
    delegate: Sink,
    private val onException: (IOException) -> Unit,
) : ForwardingSink(delegate) {

    private var failed = false

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onException.invoke(e)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onException.invoke(e)
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // Skipping consumes byteCount bytes, so the caller's buffer shrinks just as it would
            // after a real write.
            source.skip(byteCount)
        } else {
            try {
                super.write(source, byteCount)
            } catch (e: IOException) {
                failed = true
                onException.invoke(e)
            }
        }
    }
}
