/*
 * Builds and throws the SerializationException for a polymorphic subtype with no serializer,
 * worded by whether a class name is known.
 */
package serialpolymorphic

import kotlinx.serialization.SerializationException
import kotlin.reflect.KClass

/**
 * The errors a polymorphic lookup throws when no serializer is registered for a subtype.
 */
object SubtypeLookupErrors {
    /**
     * A null name means the discriminator was absent; with base Shape and name "Circle" the
     * message reads: Serializer for subclass 'Circle' is not found in the polymorphic scope of
     * 'Shape'.
     */
    fun throwUnknownClassName(klassName: String?, baseClass: KClass<*>): Nothing {
        val scope = "in the polymorphic scope of '${baseClass.simpleName}'"
        throw SerializationException(
            if (klassName == null) "Class discriminator was missing and no default serializers were registered $scope."
            else "Serializer for subclass '$klassName' is not found $scope."
        )
    }

    /**
     * simpleName is null for anonymous classes, and the toString fallback keeps the name non-null,
     * so this path always gets the not-found wording.
     */
    fun throwUnregisteredSubclass(subClass: KClass<*>, baseClass: KClass<*>): Nothing =
        throwUnknownClassName(subClass.simpleName ?: "$subClass", baseClass)
}
