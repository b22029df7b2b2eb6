package eventstore;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public interface EventDropRecorder {
    void reset();

    sd.a_2 snapshot();

    /**
     * Records count dropped events under the given reason and source.
     */
    void recordDropped(long count, LogEventDropped.Reason reason, String source);
}
