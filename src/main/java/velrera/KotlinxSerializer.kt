/*
 * Joins Serializer and Deserializer into one type, with a single override for the descriptor
 * property both declare.
 */
package velrera

public interface KotlinxSerializer<T> : velrera.Serializer<T>, velrera.Deserializer<T> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor
}
