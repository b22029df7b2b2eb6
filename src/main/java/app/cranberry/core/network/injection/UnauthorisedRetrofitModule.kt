/*
 * Builds the Retrofit used before sign-in, with the same ApiResponse adapter and JSON converter as
 * the session's Retrofit.
 */
package app.cranberry.core.network.injection

import app.cranberry.core.network.converter_factory.KotlinSerializationConverterFactory
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Calls build() on the OkHttp builder it is given, so the client holds only what that builder
 * already carries.
 */
object UnauthorisedRetrofitModule {

    /** For calls made without a signed-in user (login, sign-up): no token, no refresh. */
    @JvmStatic
    fun provideUnauthorisedRetrofit(
        builder: Retrofit.Builder,
        okHttpClientBuilder: OkHttpClient.Builder,
        coroutineCallAdapterFactory: CoroutineCallAdapterFactory,
    ): Retrofit = builder
        .client(okHttpClientBuilder.build())
        .addCallAdapterFactory(coroutineCallAdapterFactory)
        .addConverterFactory(KotlinSerializationConverterFactory(true))
        .build()
}
