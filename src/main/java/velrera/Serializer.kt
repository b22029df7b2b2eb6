package velrera

/**
 *   Encodes a value of type [T] with a [kotlinx.serialization.encoding.Encoder].
 */
public interface Serializer<T> {
    /**
     * Writes one value through the encoder. The descriptor describes the shape being written.
     */
    public fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: T)
    public val descriptor: kotlinx.serialization.descriptors.SerialDescriptor
}
