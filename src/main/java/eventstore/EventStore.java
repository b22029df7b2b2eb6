package eventstore;

import java.io.Closeable;

import pd.p_2;

/**
 * This interface extends Closeable, so whoever owns a store must close it once finished.
 */
public interface EventStore extends Closeable {
    Iterable<PersistedEvent> loadEvents(p_2 context);

    Iterable<p_2> loadContexts();

    PersistedEvent store(p_2 context, pd.i_2 event);

    long getNextTime(p_2 context);

    int purge();

    void markSent(Iterable<PersistedEvent> events);

    void markFailed(Iterable<PersistedEvent> events);

    boolean hasPending(p_2 context);

    void setNextTime(p_2 context, long time);
}
