package messaging;

import app.cranberry.core.crossfeature.CrossFeatureEventBus;
import app.cranberry.remote_messages.RemoteMessagesDelegate;
import common.NetworkState;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the delegate that shows the session's remote messages as croutons.
 */
public final class RemoteMessagesDelegate_Factory implements Factory<RemoteMessagesDelegate> {
  private final Provider<FirebaseTokenHandler> firebaseTokenHandlerProvider;
  private final Provider<NetworkState> networkStateProvider;
  private final Provider<CrossFeatureEventBus> crossFeatureEventBusProvider;

  public RemoteMessagesDelegate_Factory(Provider<FirebaseTokenHandler> firebaseTokenHandlerProvider, Provider<NetworkState> networkStateProvider, Provider<CrossFeatureEventBus> crossFeatureEventBusProvider) {
    this.firebaseTokenHandlerProvider = firebaseTokenHandlerProvider;
    this.networkStateProvider = networkStateProvider;
    this.crossFeatureEventBusProvider = crossFeatureEventBusProvider;
  }

  @Override
  public RemoteMessagesDelegate get() {
    return newInstance(firebaseTokenHandlerProvider.get(), networkStateProvider.get(), crossFeatureEventBusProvider.get());
  }

  public static RemoteMessagesDelegate_Factory create(Provider<FirebaseTokenHandler> firebaseTokenHandlerProvider, Provider<NetworkState> networkStateProvider, Provider<CrossFeatureEventBus> crossFeatureEventBusProvider) {
    return new RemoteMessagesDelegate_Factory(firebaseTokenHandlerProvider, networkStateProvider, crossFeatureEventBusProvider);
  }

  public static RemoteMessagesDelegate newInstance(FirebaseTokenHandler firebaseTokenHandler, NetworkState networkState, CrossFeatureEventBus crossFeatureEventBus) {
    return new RemoteMessagesDelegate(firebaseTokenHandler, networkState, crossFeatureEventBus);
  }
}
