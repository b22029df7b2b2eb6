/*
 * Declares a sink for dropped-event counts, each tagged with a LogEventDropped.Reason and a source
 * string, with snapshot and reset operations.
 */
package eventstore;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public interface EventDropRecorder {
    void reset();

    ClientMetrics snapshot();

    void recordDropped(long count, LogEventDropped.Reason reason, String source);
}
