/*
 * Dagger factory for StartService: get() reads a Retrofit from the provider and passes it to
 * provideService, which has StartNetworkModule create the service on it.
 */
package startnetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import startdata.StartService;

/**
 * Supplies the start service created on the Retrofit from retrofitProvider.
 */
public final class StartNetworkModule_ProvideServiceFactory implements Factory<StartService> {
  private final Provider<Retrofit> retrofitProvider;

  public StartNetworkModule_ProvideServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StartService get() {
    return provideService(retrofitProvider.get());
  }

  public static StartNetworkModule_ProvideServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new StartNetworkModule_ProvideServiceFactory(retrofitProvider);
  }

  public static StartService provideService(Retrofit retrofit) {
    // Throws NullPointerException if the module returns null, so callers never get a null service.
    return Preconditions.checkNotNullFromProvides(StartNetworkModule.provideService(retrofit));
  }
}
