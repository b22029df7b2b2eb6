package hb

import android.util.Log
import coil.util.Logger

/** Coil's log, in the app's log; errors and warnings only. */
class ImageLoaderLogger : Logger {
    override var level: Int = Log.WARN

    override fun log(tag: String, priority: Int, message: String?, throwable: Throwable?) {
        // Either part may be null; what remains is joined, message first, one per line.
        Log.println(priority, tag, listOfNotNull(message, throwable?.stackTraceToString()).joinToString("\n"))
    }
}
