/*
 * Builds the Retrofit SettingsService on the @Authorized OkHttp client, with the coroutine call
 * adapter and a Kotlin-serialization converter.
 */
package app.cranberry.main.settings.api.di

import app.cranberry.core.network.converter_factory.KotlinSerializationConverterFactory
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory
import app.cranberry.core.qualifier.Authorized
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import settingsdata.SettingsService

/** The settings service on the session's authorised client. */
object SettingsModule {

    fun provideSettingsBuilder(): Converter.Factory = KotlinSerializationConverterFactory(true)

    /**
     * The builder passed in must already hold a base URL, since Retrofit's build() fails without
     * one; the converter used is whatever provideSettingsBuilder supplies.
     */
    fun provideSettingsApi(
        builder: Retrofit.Builder,
        @Authorized okHttpClient: OkHttpClient,
        coroutineCallAdapterFactory: CoroutineCallAdapterFactory,
        converterFactory: Converter.Factory,
    ): SettingsService = builder
        .client(okHttpClient)
        .addCallAdapterFactory(coroutineCallAdapterFactory)
        .addConverterFactory(converterFactory)
        .build()
        .create(SettingsService::class.java)
}
