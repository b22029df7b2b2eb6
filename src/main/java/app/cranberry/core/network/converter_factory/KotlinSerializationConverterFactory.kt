/*
 * Builds a Retrofit converter factory from a kotlinx Json set up by the caller, tagging request
 * bodies as application/json.
 */
package app.cranberry.core.network.converter_factory

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.SerializersModuleBuilder
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * JSON bodies through kotlinx.serialization, with extra serializers (e.g. polymorphic defaults)
 * from [serializers].
 */
@Suppress("FunctionName")
fun KotlinSerializationConverterFactory(
    ignoreUnknownKeys: Boolean,
    serializers: SerializersModuleBuilder.() -> Unit = {},
): Converter.Factory = Json {
    // When true, JSON fields that the target class lacks are skipped instead of failing the
    // decode.
    this.ignoreUnknownKeys = ignoreUnknownKeys
    // The builder block runs once here; the default empty block adds no serializers.
    serializersModule = SerializersModule(serializers)
}.asConverterFactory("application/json".toMediaType())
