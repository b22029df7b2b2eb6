package app.datastore

import androidx.datastore.core.CorruptionException

/**
 * Use this class to define how to handle a corruption exception on a [DataStore] as provided
 * via the [DataStoreFactory]
 */
interface CorruptionHandler<T> {
    /**
     * Handles [ex] and returns the value to use instead
     */
    suspend fun handle(ex: CorruptionException): T
}
