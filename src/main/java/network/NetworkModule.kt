/*
 * Supplies the JSON converter and the ProfileService used for profile network calls.
 */
package network

import api.ProfileService
import app.cranberry.core.inject.SessionScope
import app.cranberry.core.network.converter_factory.KotlinSerializationConverterFactory
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory
import app.cranberry.core.qualifier.Authorized
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

object NetworkModule {

    @SessionScope
    fun provideConverterFactory(
    ): Converter.Factory = KotlinSerializationConverterFactory(
        true
    )

    @SessionScope
    fun provideService(
        builder: Retrofit.Builder,
        @Authorized okHttpClient: OkHttpClient,
        coroutineCallAdapterFactory: CoroutineCallAdapterFactory,
        converterFactory: Converter.Factory,
    ): ProfileService {
        // The injected builder gets the authorized client, the coroutine call adapter and the
        // converter before building, then Retrofit generates the ProfileService implementation.
        return builder
            .client(okHttpClient)
            .addCallAdapterFactory(coroutineCallAdapterFactory)
            .addConverterFactory(converterFactory)
            .build()
            .create(ProfileService::class.java)
    }
}
