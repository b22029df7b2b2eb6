package app.cranberry.core.flow

/**
 * A one-time event; consumed turns true once it has been delivered.
 */
class EventWrapper<out T>(val value: T, consumed: Boolean) {
    /**
     * Only consume sets it, under the lock, so just one caller gets the value.
     */
    var consumed: Boolean = consumed
        private set

    /** The value the first time, null after that. */
    @Synchronized
    fun consume(): T? = if (consumed) null else value.also { consumed = true }
}
