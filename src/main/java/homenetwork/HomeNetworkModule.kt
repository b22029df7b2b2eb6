package homenetwork

import app.cranberry.core.network.converter_factory.KotlinSerializationConverterFactory
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory
import app.cranberry.main.home.api.dto.Component
import homedata.HomeService
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

object HomeNetworkModule {

    /** JSON bodies; keys the app does not know are skipped, and so are feed components it does not know. */
    @JvmStatic
    fun provideConverterFactory(): Converter.Factory = KotlinSerializationConverterFactory(true) {
        // Without this default, a feed component whose type matches no registered subclass would
        // fail decoding of the whole feed; here it becomes Component.Unknown instead.
        polymorphicDefaultDeserializer(Component::class) { Component.Unknown.serializer() }
    }

    /** The home service on the session's authorised client. */
    @JvmStatic
    fun provideService(
        builder: Retrofit.Builder,
        okHttpClient: OkHttpClient,
        callAdapterFactory: CoroutineCallAdapterFactory,
        converterFactory: Converter.Factory,
    ): HomeService = builder
        .client(okHttpClient)
        .addCallAdapterFactory(callAdapterFactory)
        .addConverterFactory(converterFactory)
        .build()
        .create(HomeService::class.java)
}
