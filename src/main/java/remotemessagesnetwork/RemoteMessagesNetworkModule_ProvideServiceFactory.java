/*
 * Supplies RemoteMessagesService from a Retrofit provider: get() reads the Retrofit and forwards
 * to the static provideService, which asks Retrofit to create the interface.
 */
package remotemessagesnetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import remotemessagesdata.RemoteMessagesService;
import retrofit2.Retrofit;

/**
 * Supplies the remote-messages service created on the session's authorised Retrofit.
 */
public final class RemoteMessagesNetworkModule_ProvideServiceFactory implements Factory<RemoteMessagesService> {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteMessagesNetworkModule_ProvideServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteMessagesService get() {
    return provideService(retrofitProvider.get());
  }

  public static RemoteMessagesNetworkModule_ProvideServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new RemoteMessagesNetworkModule_ProvideServiceFactory(retrofitProvider);
  }

  public static RemoteMessagesService provideService(Retrofit retrofit) {
    // Retrofit.create builds a new proxy for the interface on each call; checkNotNullFromProvides
    // throws rather than return null.
    return Preconditions.checkNotNullFromProvides(retrofit.create(RemoteMessagesService.class));
  }
}
