/*
 * Extensions on AbstractPolymorphicSerializer that pick the concrete subclass strategy, by class
 * name when decoding and by runtime value when encoding. When no registration matches, the failure
 * is handed to serialpolymorphic.SubtypeLookupErrors along with baseClass instead of returning
 * null.
 */
@file:OptIn(InternalSerializationApi::class)

package velrera

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

/**
 * A null klassName that matches nothing also reaches the error helper.
 */
public fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicDeserializer(decoder: CompositeDecoder, klassName: String?): DeserializationStrategy<T> =
    findPolymorphicSerializerOrNull(decoder, klassName) ?: serialpolymorphic.SubtypeLookupErrors.throwUnknownClassName(klassName, baseClass)

public fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicSerializer(encoder: Encoder, value: T): SerializationStrategy<T> =
    findPolymorphicSerializerOrNull(encoder, value) ?: serialpolymorphic.SubtypeLookupErrors.throwUnregisteredSubclass(value::class, baseClass)
