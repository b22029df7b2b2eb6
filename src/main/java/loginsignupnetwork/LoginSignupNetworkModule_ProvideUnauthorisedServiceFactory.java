/*
 * Supplies UnauthorisedLoginSignupService to the dependency graph. The module creates the service
 * on the Retrofit the provider returns. Each get reads the provider anew and creates a new
 * service. provideUnauthorisedService serves callers that already hold a Retrofit, and it throws
 * if the module returns null.
 */
package loginsignupnetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import loginsignupdata.UnauthorisedLoginSignupService;

import retrofit2.Retrofit;

/**
 * Supplies the unauthorised login and signup service created on the Retrofit from retrofitProvider.
 */
public final class LoginSignupNetworkModule_ProvideUnauthorisedServiceFactory implements Factory<UnauthorisedLoginSignupService> {
  private final Provider<Retrofit> retrofitProvider;

  public LoginSignupNetworkModule_ProvideUnauthorisedServiceFactory(Provider<Retrofit> retrofitProvider) {
    // Only the provider is stored, so the Retrofit is not fetched until the first get.
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UnauthorisedLoginSignupService get() {
    return provideUnauthorisedService(retrofitProvider.get());
  }

  public static LoginSignupNetworkModule_ProvideUnauthorisedServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new LoginSignupNetworkModule_ProvideUnauthorisedServiceFactory(retrofitProvider);
  }

  public static UnauthorisedLoginSignupService provideUnauthorisedService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(LoginSignupNetworkModule.provideUnauthorisedService(retrofit));
  }
}
