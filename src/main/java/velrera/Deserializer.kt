package velrera

/**
 *   Decodes a value of type [T] from a [serialencoding.ValueDecoder].
 */
public interface Deserializer<T> {
    /**
     * Reads one value of T from the decoder. The descriptor describes the expected shape.
     */
    public fun deserialize(decoder: serialencoding.ValueDecoder): T
    public val descriptor: kotlinx.serialization.descriptors.SerialDescriptor
}
