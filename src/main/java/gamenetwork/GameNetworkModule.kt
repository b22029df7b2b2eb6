package gamenetwork

import app.cranberry.core.network.converter_factory.KotlinSerializationConverterFactory
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory
import gamedata.GameService
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Bindings for the game service. Each method is static, so the generated factories call it without
 * a module instance and without any state held between calls.
 */
object GameNetworkModule {

    /** JSON bodies; keys the app does not know are skipped. */
    @JvmStatic
    fun provideConverterFactory(): Converter.Factory = KotlinSerializationConverterFactory(true)

    /** The game service on the session's authorised client. */
    @JvmStatic
    fun provideService(
        builder: Retrofit.Builder,
        okHttpClient: OkHttpClient,
        callAdapterFactory: CoroutineCallAdapterFactory,
        converterFactory: Converter.Factory,
    ): GameService = builder
        .client(okHttpClient)
        .addCallAdapterFactory(callAdapterFactory)
        .addConverterFactory(converterFactory)
        .build()
        .create(GameService::class.java)
}
