/*
 * Thin wrappers over kotlinx.serialization lookups, either by KClass or by reflected Java Type
 * within a SerializersModule. Each pair has a throwing form and an OrNull form that returns null
 * when no serializer is found.
 */
@file:OptIn(InternalSerializationApi::class)

package velrera

import java.lang.reflect.Type

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull

import kotlin.reflect.KClass

/**
 * Class-based lookups delegate to kotlinx.serialization. The OrNull variant returns null instead
 * of using serializer.
 */
public fun <T : Any> serializerOf(jClass: KClass<T>): KSerializer<T> =
    jClass.serializer()

public fun <T : Any> serializerOrNullOf(jClass: KClass<T>): KSerializer<T>? =
    jClass.serializerOrNull()

/**
 * Resolves through the given module, so contextual serializers registered there are found as well.
 */
public fun serializerFor(module: SerializersModule, type: Type): KSerializer<Any>? =
    module.serializer(type)

public fun serializerOrNullFor(module: SerializersModule, type: Type): KSerializer<Any>? =
    module.serializerOrNull(type)
