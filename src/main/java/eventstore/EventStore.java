/*
 * Declares storage for transport events grouped by TransportContext. Events are stored and loaded
 * per context and marked sent or failed in batches, and each context has a time value that
 * getNextTime reads and setNextTime writes.
 */
package eventstore;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import java.io.Closeable;

public interface EventStore extends Closeable {
    Iterable<PersistedEvent> loadEvents(TransportContext context);

    Iterable<TransportContext> loadContexts();

    PersistedEvent store(TransportContext context, EventInternal event);

    long getNextTime(TransportContext context);

    int purge();

    void markSent(Iterable<PersistedEvent> events);

    void markFailed(Iterable<PersistedEvent> events);

    boolean hasPending(TransportContext context);

    void setNextTime(TransportContext context, long time);
}
