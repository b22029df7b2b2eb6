/*
 * Network wiring for the profile code service, as a Kotlin object whose INSTANCE the Java
 * factories call; the converter made here is one input the service function accepts.
 */
package profilecodenetwork

import app.cranberry.core.network.converter_factory.KotlinSerializationConverterFactory
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import profilecodedata.ProfileCodeService
import retrofit2.Converter
import retrofit2.Retrofit

object ProfileCodeNetworkModule {

    /**
     * Each call builds a new converter factory instead of sharing one.
     */
    fun provideConverterFactory(): Converter.Factory = KotlinSerializationConverterFactory(true)

    /** The profile code service on the session's authorised client. */
    fun provideService(
        builder: Retrofit.Builder,
        okHttpClient: OkHttpClient,
        coroutineCallAdapterFactory: CoroutineCallAdapterFactory,
        converterFactory: Converter.Factory,
    ): ProfileCodeService = builder
        .client(okHttpClient)
        .addCallAdapterFactory(coroutineCallAdapterFactory)
        .addConverterFactory(converterFactory)
        .build()
        .create(ProfileCodeService::class.java)
}
