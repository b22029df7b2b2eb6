/*
 * Contract for any holder that exposes a kotlinx.serialization SerializersModule.
 */
package velrera

public interface SerializersModuleHolder {
    public val serializersModule: kotlinx.serialization.modules.SerializersModule
}
