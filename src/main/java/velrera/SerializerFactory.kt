package velrera

import java.lang.reflect.Type

import kotlin.reflect.KClass

/**
 * Class-based lookups delegate to ClassSerializerLookup. The OrNull variant returns null instead
 * of using serializer.
 */
public fun <T : Any> serializerOf(jClass: KClass<T>): KotlinxSerializer<T> =
    ClassSerializerLookup.serializer(jClass)

public fun <T : Any> serializerOrNullOf(jClass: KClass<T>): KotlinxSerializer<T>? =
    ClassSerializerLookup.serializerOrNull(jClass)

/**
 * Type-based lookups resolve against the given registry, and both of them return a nullable
 * serializer.
 */
public fun serializerFor(module: serialmodules.SerializersRegistry, type: Type): KotlinxSerializer<Any>? =
    TypeSerializerLookup.serializer(module, type)

public fun serializerOrNullFor(module: serialmodules.SerializersRegistry, type: Type): KotlinxSerializer<Any>? =
    TypeSerializerLookup.serializerOrNull(module, type)
