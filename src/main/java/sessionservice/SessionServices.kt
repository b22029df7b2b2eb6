/*
 * Gives the session's network modules one way to make a Retrofit service: a Kotlin serialization
 * converter factory, and a helper that gives the caller's builder the session client, coroutine
 * call adapter and converter before building.
 */
package sessionservice

import app.cranberry.core.network.converter_factory.KotlinSerializationConverterFactory
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/** How the summary, poke, report and reviews network modules build their services on the session's client. */
object SessionServices {

    /**
     * Makes a new converter factory on each call.
     */
    @JvmStatic
    fun converterFactory(): Converter.Factory = KotlinSerializationConverterFactory(true)

    /**
     * The passed builder is changed in place before build(), so reusing one Retrofit.Builder
     * across calls sets its client again and appends another call adapter and converter each time.
     */
    @JvmStatic
    fun <T> create(
        service: Class<T>,
        builder: Retrofit.Builder,
        okHttpClient: OkHttpClient,
        callAdapterFactory: CoroutineCallAdapterFactory,
        converterFactory: Converter.Factory,
    ): T = builder
        .client(okHttpClient)
        .addCallAdapterFactory(callAdapterFactory)
        .addConverterFactory(converterFactory)
        .build()
        .create(service)
}
