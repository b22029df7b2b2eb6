package velrera

/**
 * This never yields null. An unresolved name, including a null one, is passed to
 * throwUnknownClassName.
 */
public fun <T : Any> serialpolymorphic.PolymorphicSerializerBase<T>.findPolymorphicDeserializer(decoder: serialencoding.StructureDecoder, klassName: String?): velrera.Deserializer<T> =
    findDeserializer(decoder, klassName) ?: serialpolymorphic.SubtypeLookupErrors.throwUnknownClassName(klassName, baseClass())

/**
 * Likewise, a value whose runtime class has no serializer is passed to throwUnregisteredSubclass.
 */
public fun <T : Any> serialpolymorphic.PolymorphicSerializerBase<T>.findPolymorphicSerializer(encoder: serialencoding.ValueEncoder, value: T): velrera.Serializer<T> =
    findSerializer(encoder, value) ?: serialpolymorphic.SubtypeLookupErrors.throwUnregisteredSubclass(value::class, baseClass())
