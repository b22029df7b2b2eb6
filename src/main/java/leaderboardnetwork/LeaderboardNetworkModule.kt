/*
 * Provides the leaderboard's network pieces: a JSON converter factory, and a LeaderboardService
 * created from a given Retrofit builder with the client, the coroutine call adapter and that
 * converter attached.
 */
package leaderboardnetwork

import app.cranberry.core.network.converter_factory.KotlinSerializationConverterFactory
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory
import leaderboarddata.LeaderboardService
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

object LeaderboardNetworkModule {

    /** JSON bodies; keys the app does not know are skipped. */
    @JvmStatic
    fun provideConverterFactory(): Converter.Factory = KotlinSerializationConverterFactory(true)

    /** The leaderboard service on the session's authorised client. */
    @JvmStatic
    fun provideService(
        builder: Retrofit.Builder,
        okHttpClient: OkHttpClient,
        callAdapterFactory: CoroutineCallAdapterFactory,
        converterFactory: Converter.Factory,
    ): LeaderboardService = builder
        .client(okHttpClient)
        .addCallAdapterFactory(callAdapterFactory)
        .addConverterFactory(converterFactory)
        .build()
        .create(LeaderboardService::class.java)
}
