package startnetwork

import retrofit2.Retrofit
import startdata.StartService

/**
 * JvmStatic lets Java callers reach provideService without going through INSTANCE.
 */
object StartNetworkModule {

    /** The start service on the session's authorised Retrofit. */
    @JvmStatic
    fun provideService(retrofit: Retrofit): StartService = retrofit.create(StartService::class.java)
}
