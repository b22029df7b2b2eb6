package app.cranberry.main.social.api.di

import app.cranberry.core.inject.SessionScope
import app.cranberry.core.network.converter_factory.KotlinSerializationConverterFactory
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory
import app.cranberry.core.qualifier.Authorized
import app.cranberry.main.social.api.dto.Component
import socialdata.SocialService
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

object SocialModule {
    @SessionScope
    fun provideSocialConverterFactory(): Converter.Factory = KotlinSerializationConverterFactory(
        true
    ) {
        // Unrecognized component types fall back to Component.Unknown
        polymorphicDefault(Component::class) { Component.Unknown.serializer() }
    }

    @SessionScope
    fun provideSocialService(
        builder: Retrofit.Builder,
        @Authorized okHttpClient: OkHttpClient,
        coroutineCallAdapterFactory: CoroutineCallAdapterFactory,
        converterFactory: Converter.Factory
    ): SocialService {
        // The shared builder gets the authorized client and this module's converter, so every
        // SocialService call is authenticated and decoded with the Unknown fallback.
        return builder
            .client(okHttpClient)
            .addCallAdapterFactory(coroutineCallAdapterFactory)
            .addConverterFactory(converterFactory)
            .build()
            .create(SocialService::class.java)
    }
}
