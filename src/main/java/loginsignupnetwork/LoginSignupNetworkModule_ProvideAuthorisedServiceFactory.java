/*
 * Supplies AuthorisedLoginSignupService to the dependency graph by having the module create it on
 * whichever Retrofit the provider returns. Each get resolves the provider and creates the service
 * again. provideAuthorisedService can also be called with a Retrofit directly, and it throws if
 * the module yields null.
 */
package loginsignupnetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import loginsignupdata.AuthorisedLoginSignupService;

import retrofit2.Retrofit;

/**
 * Supplies the authorised login and signup service created on the Retrofit from retrofitProvider.
 */
public final class LoginSignupNetworkModule_ProvideAuthorisedServiceFactory implements Factory<AuthorisedLoginSignupService> {
  private final Provider<Retrofit> retrofitProvider;

  public LoginSignupNetworkModule_ProvideAuthorisedServiceFactory(Provider<Retrofit> retrofitProvider) {
    // Only the provider is kept; which Retrofit it returns is decided where this factory is built.
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthorisedLoginSignupService get() {
    return provideAuthorisedService(retrofitProvider.get());
  }

  public static LoginSignupNetworkModule_ProvideAuthorisedServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new LoginSignupNetworkModule_ProvideAuthorisedServiceFactory(retrofitProvider);
  }

  public static AuthorisedLoginSignupService provideAuthorisedService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(LoginSignupNetworkModule.provideAuthorisedService(retrofit));
  }
}
