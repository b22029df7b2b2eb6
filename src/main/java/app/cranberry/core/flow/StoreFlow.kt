package app.cranberry.core.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull

/**
 * A screen's state and its one-time events, read-only.
 */
interface StoreFlow<S, E> {
    val state: StateFlow<S>

    /** Each event once: a collector that comes later does not get it again. */
    val event: Flow<E>

    val currentState: S
        get() = state.value
}

/**
 * The view model's side of a StoreFlow: it sets the state and sends events.
 */
class MutableStoreFlow<S, E>(initialState: S) : StoreFlow<S, E> {
    val _state = kotlinx.coroutines.flow.MutableStateFlow(initialState)
    /**
     * Holds the last event only; a newer one replaces it even if it was never consumed.
     */
    val _event = kotlinx.coroutines.flow.MutableStateFlow<EventWrapper<E>?>(null)

    override val state: StateFlow<S> get() = _state
    /**
     * A later collector also receives the held wrapper, but once consumed it maps to null and is
     * skipped.
     */
    override val event: Flow<E> get() = _event.filterNotNull().mapNotNull { it.consume() }

    fun set(state: S) {
        // A state equal to the current one is not emitted again.
        _state.value = state
    }

    fun asStoreFlow(): StoreFlow<S, E> = this
}
