package velrera

/**
 *   Decodes a value of type [T] from a [kotlinx.serialization.encoding.Decoder].
 */
public interface Deserializer<T> {
    /**
     * Reads one value of T from the decoder. The descriptor describes the expected shape.
     */
    public fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): T
    public val descriptor: kotlinx.serialization.descriptors.SerialDescriptor
}
