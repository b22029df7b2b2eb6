package gameinvitesnetwork

import app.cranberry.core.network.converter_factory.KotlinSerializationConverterFactory
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory
import gameinvitesdata.GameInvitesService
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Both functions are static for direct calls from Java; provideService changes the builder in
 * place, so a shared builder keeps the added client, adapter and converter.
 */
object GameInvitesNetworkModule {

    /** JSON bodies; keys the app does not know are skipped. */
    @JvmStatic
    fun provideConverterFactory(): Converter.Factory = KotlinSerializationConverterFactory(true)

    /** The game invites service on the session's authorised client. */
    @JvmStatic
    fun provideService(
        builder: Retrofit.Builder,
        okHttpClient: OkHttpClient,
        callAdapterFactory: CoroutineCallAdapterFactory,
        converterFactory: Converter.Factory,
    ): GameInvitesService = builder
        .client(okHttpClient)
        .addCallAdapterFactory(callAdapterFactory)
        .addConverterFactory(converterFactory)
        .build()
        .create(GameInvitesService::class.java)
}
