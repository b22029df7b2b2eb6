package app.cranberry.main.new_game_bottomsheet.api.di

import app.cranberry.core.network.converter_factory.KotlinSerializationConverterFactory
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory
import app.cranberry.main.new_game_bottomsheet.api.dto.Component
import newgamedata.NewGameService
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

object NewGameModule {

    /** JSON bodies; a feed component of a type the app does not know is read as Component.Unknown. */
    fun provideConverterFactory(): Converter.Factory = KotlinSerializationConverterFactory(true) {
        // Without this default, a component type the app does not know would fail the whole
        // response instead of being read as Unknown.
        polymorphicDefaultDeserializer(Component::class) { Component.Unknown.serializer() }
    }

    /** The new-game service on the session's authorised client. */
    fun provideService(
        builder: Retrofit.Builder,
        okHttpClient: OkHttpClient,
        callAdapterFactory: CoroutineCallAdapterFactory,
        converterFactory: Converter.Factory,
    ): NewGameService = builder
        .client(okHttpClient)
        .addCallAdapterFactory(callAdapterFactory)
        .addConverterFactory(converterFactory)
        .build()
        .create(NewGameService::class.java)
}
