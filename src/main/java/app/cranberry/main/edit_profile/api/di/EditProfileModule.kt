/*
 * Builds the edit-profile Retrofit service. The passed builder gets the given OkHttpClient, the
 * coroutine call adapter and a converter factory, and then creates an EditProfileService.
 */
package app.cranberry.main.edit_profile.api.di

import app.cranberry.core.network.converter_factory.KotlinSerializationConverterFactory
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory
import editprofiledata.EditProfileService
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

object EditProfileModule {

    /**
     * Supplies the Converter.Factory that provideService adds to the builder: a
     * KotlinSerializationConverterFactory constructed with true.
     */
    fun provideApi(): Converter.Factory = KotlinSerializationConverterFactory(true)

    /** The edit-profile service on the session's authorised client. */
    fun provideService(
        builder: Retrofit.Builder,
        okHttpClient: OkHttpClient,
        coroutineCallAdapterFactory: CoroutineCallAdapterFactory,
        converterFactory: Converter.Factory,
    ): EditProfileService = builder
        .client(okHttpClient)
        .addCallAdapterFactory(coroutineCallAdapterFactory)
        .addConverterFactory(converterFactory)
        .build()
        .create(EditProfileService::class.java)
}
