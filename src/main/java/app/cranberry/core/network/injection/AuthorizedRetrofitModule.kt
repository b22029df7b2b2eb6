/*
 * Builds the session's Retrofit from the builder it receives, with the @Authorized OkHttp client,
 * the ApiResponse call adapter and a JSON converter.
 */
package app.cranberry.core.network.injection

import app.cranberry.core.network.converter_factory.KotlinSerializationConverterFactory
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory
import app.cranberry.core.qualifier.Authorized
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The converter gets true, so unknown JSON keys in responses are skipped rather than failing the
 * call.
 */
object AuthorizedRetrofitModule {

    /** The session's Retrofit: its calls carry the session token and refresh it when it expires. */
    @JvmStatic
    fun provideAuthorisedRetrofit(
        builder: Retrofit.Builder,
        @Authorized okHttpClient: OkHttpClient,
        coroutineCallAdapterFactory: CoroutineCallAdapterFactory,
    ): Retrofit = builder
        .client(okHttpClient)
        .addCallAdapterFactory(coroutineCallAdapterFactory)
        .addConverterFactory(KotlinSerializationConverterFactory(true))
        .build()
}
