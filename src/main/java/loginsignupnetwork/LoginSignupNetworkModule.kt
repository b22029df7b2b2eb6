package loginsignupnetwork

import loginsignupdata.AuthorisedLoginSignupService
import loginsignupdata.UnauthorisedLoginSignupService
import retrofit2.Retrofit

/**
 * Each call creates a new service proxy on the Retrofit it is given. The binding that supplies the
 * Retrofit decides whether it is authorised.
 */
object LoginSignupNetworkModule {

    /** The calls made without a session, on the unauthorised Retrofit. */
    @JvmStatic
    fun provideUnauthorisedService(retrofit: Retrofit): UnauthorisedLoginSignupService =
        retrofit.create(UnauthorisedLoginSignupService::class.java)

    /** The onboarding calls, on the session's authorised Retrofit. */
    @JvmStatic
    fun provideAuthorisedService(retrofit: Retrofit): AuthorisedLoginSignupService =
        retrofit.create(AuthorisedLoginSignupService::class.java)
}
