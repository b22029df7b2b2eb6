package app.cranberry.core.crossfeature

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlin.reflect.KClass

/**
 * Passes events between features. An event reaches those collecting at the time it is pushed;
 * nothing is replayed to later collectors.
 */
class CrossFeatureEventBus {

    /**
     * No replay; up to 64 events are buffered for collectors that are slow to take them.
     */
    private val events = MutableSharedFlow<CrossFeatureEvent>(extraBufferCapacity = EVENT_BUFFER)

    fun push(event: CrossFeatureEvent) {
        // tryEmit never suspends: with no collectors the event is dropped, and so it is when the
        // buffer is full.
        events.tryEmit(event)
    }

    /** The pushed events of the given types. */
    fun flow(vararg types: KClass<out CrossFeatureEvent>): Flow<CrossFeatureEvent> =
        events.filter { event -> types.any { it.isInstance(event) } }

    private companion object {
        const val EVENT_BUFFER = 64
    }
}
