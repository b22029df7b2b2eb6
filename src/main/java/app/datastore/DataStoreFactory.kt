package app.datastore

import androidx.datastore.core.DataMigrationInitializer
import androidx.datastore.core.SingleProcessDataStore

import handlers.CustomCorruptionHandler
import handlers.DefaultCorruptionHandler

import java.io.File

import kotlinx.coroutines.CoroutineScope

/**
 * Creates [DataStore] instances backed by a [SingleProcessDataStore].
 */
object DataStoreFactory {

    /**
     * Creates the corresponding [SingleProcessDataStore].
     *
     * @param serializer [DataStoreSerializer] used to read and write the stored value
     * @param corruptionHandler Defines what happens in case of data corruption; a [DefaultCorruptionHandler]
     * is used when none is given
     * @param migrations The [DataMigration]s, run through a single initializer
     * @param [scope] The [CoroutineScope] handed to the [SingleProcessDataStore]
     * @param produceFile The producer of [File] for the given [DataStore]
     */
    @JvmOverloads
    fun <T> create(
        serializer: DataStoreSerializer<T>,
        corruptionHandler: CustomCorruptionHandler<T>? = null,
        migrations: List<DataMigration<T>>,
        scope: CoroutineScope,
        produceFile: () -> File
    ): DataStore<T> {
        // When no handler is given, a DefaultCorruptionHandler is used.
        val corruption: CorruptionHandler<T> = corruptionHandler ?: DefaultCorruptionHandler()
        // All migrations are wrapped into one initializer, so the store receives them as a single
        // initialization step.
        val initializedMigrations = listOf(DataMigrationInitializer.getInitializer(migrations))
        // Because this store is single-process, each file from produceFile should back only one
        // store at a time, and this process must be the only writer.
        return SingleProcessDataStore(
            produceFile,
            serializer,
            initializedMigrations,
            corruption,
            scope
        )
    }
}
