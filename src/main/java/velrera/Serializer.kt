package velrera

/**
 *   Encodes a value of type [T] with a [serialencoding.ValueEncoder].
 */
public interface Serializer<T> {
    /**
     * Writes one value through the encoder. The descriptor describes the shape being written.
     */
    public fun serialize(encoder: serialencoding.ValueEncoder, value: T)
    public val descriptor: kotlinx.serialization.descriptors.SerialDescriptor
}
