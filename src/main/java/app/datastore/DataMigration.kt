package app.datastore

import androidx.datastore.core.DataMigration as CoreDataMigration

/**
 * Use this class to define how migrations for a return type of type [T] should be handled
 */
interface DataMigration<T> : CoreDataMigration<T> {

    /**
     * Clean up function of the migration
     */
    override suspend fun cleanUp()

    /**
     * @return `true` if the migration should be executed, `false` otherwise. The data mutation is done inside
     * [migrate]
     *
     * @param currentData The current data
     */
    override suspend fun shouldMigrate(currentData: T): Boolean

    /**
     * @return Return a new [T] from [currentData]
     */
    override suspend fun migrate(currentData: T): T
}
