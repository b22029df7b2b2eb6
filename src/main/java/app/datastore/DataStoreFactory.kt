package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler

import java.io.File

import kotlinx.coroutines.CoroutineScope

/**
 * Creates [DataStore] instances backed by the datastore library's single-process store.
 */
object DataStoreFactory {

    /**
     * Creates the corresponding single-process store.
     *
     * @param serializer [DataStoreSerializer] used to read and write the stored value
     * @param corruptionHandler Defines what happens in case of data corruption; the exception is
     * rethrown when none is given
     * @param migrations The [DataMigration]s, run through a single initializer
     * @param [scope] The [CoroutineScope] handed to the store
     * @param produceFile The producer of [File] for the given [DataStore]
     */
    @JvmOverloads
    fun <T> create(
        serializer: DataStoreSerializer<T>,
        corruptionHandler: ReplaceFileCorruptionHandler<T>? = null,
        migrations: List<DataMigration<T>>,
        scope: CoroutineScope,
        produceFile: () -> File
    ): DataStore<T> {
        // When no handler is given, the library's no-op handler rethrows the exception.
        // All migrations are wrapped into one initializer, so the store receives them as a single
        // initialization step.
        // Because this store is single-process, each file from produceFile should back only one
        // store at a time, and this process must be the only writer.
        return androidx.datastore.core.DataStoreFactory.create(
            serializer,
            corruptionHandler,
            migrations,
            scope,
            produceFile
        )
    }
}
