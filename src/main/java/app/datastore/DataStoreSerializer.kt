package app.datastore

import androidx.datastore.core.Serializer
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Serializer for DataStore reading and writing capabilities
 *
 * @param T The type that is saved to and read from the [DataStore]
 */
interface DataStoreSerializer<T> : Serializer<T> {

    /**
     * The default value
     */
    override val defaultValue: T

    /**
     * Writes [value] to the [output]
     */
    @Throws(IOException::class)
    override suspend fun writeTo(value: T, output: OutputStream)

    /**
     * Reads a [T] from the [input]
     */
    override suspend fun readFrom(input: InputStream): T
}
