/*
 * Supplies the converter factory and the ResetPasswordService; @JvmStatic lets the generated Java
 * factories call both as static methods.
 */
package resetpasswordnetwork

import app.cranberry.core.network.converter_factory.KotlinSerializationConverterFactory
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory
import app.cranberry.core.qualifier.Authorized
import resetpassworddata.ResetPasswordService
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/** The reset-password service on the session's authorised client. */
object ResetPasswordNetworkModule {

    @JvmStatic
    fun provideConverterFactory(): Converter.Factory = KotlinSerializationConverterFactory(true)

    /**
     * Sets the client and both factories on the builder it was given, which Retrofit changes in
     * place, then build() makes a new Retrofit and create returns a proxy for the interface's
     * annotated methods.
     */
    @JvmStatic
    fun provideService(
        builder: Retrofit.Builder,
        @Authorized okHttpClient: OkHttpClient,
        coroutineCallAdapterFactory: CoroutineCallAdapterFactory,
        converterFactory: Converter.Factory,
    ): ResetPasswordService = builder
        .client(okHttpClient)
        .addCallAdapterFactory(coroutineCallAdapterFactory)
        .addConverterFactory(converterFactory)
        .build()
        .create(ResetPasswordService::class.java)
}
