/*
 * Factory for RemoteMessagesDelegate. It keeps providers for the token handler, the session's
 * crouton host and the cross-feature event bus. get() reads each one once and passes them to
 * newInstance in that order. create() builds the factory for the graph, and newInstance builds a
 * delegate from values already in hand. It holds no delegate of its own, so whether delegates
 * share a handler or host depends on how those providers are scoped.
 */
package messaging;

import app.cranberry.core.crossfeature.CrossFeatureEventBus;
import app.cranberry.remote_messages.RemoteMessagesDelegate;
import common.SessionCroutonHost;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the delegate that shows the session's remote messages as croutons.
 */
public final class RemoteMessagesDelegate_Factory implements Factory<RemoteMessagesDelegate> {
  private final Provider<FirebaseTokenHandler> firebaseTokenHandlerProvider;
  private final Provider<SessionCroutonHost> sessionCroutonHostProvider;
  private final Provider<CrossFeatureEventBus> crossFeatureEventBusProvider;

  public RemoteMessagesDelegate_Factory(Provider<FirebaseTokenHandler> firebaseTokenHandlerProvider, Provider<SessionCroutonHost> sessionCroutonHostProvider, Provider<CrossFeatureEventBus> crossFeatureEventBusProvider) {
    this.firebaseTokenHandlerProvider = firebaseTokenHandlerProvider;
    this.sessionCroutonHostProvider = sessionCroutonHostProvider;
    this.crossFeatureEventBusProvider = crossFeatureEventBusProvider;
  }

  @Override
  public RemoteMessagesDelegate get() {
    // The three providers are read in argument order. If one throws, newInstance is never reached
    // and no delegate is built.
    return newInstance(firebaseTokenHandlerProvider.get(), sessionCroutonHostProvider.get(), crossFeatureEventBusProvider.get());
  }

  public static RemoteMessagesDelegate_Factory create(Provider<FirebaseTokenHandler> firebaseTokenHandlerProvider, Provider<SessionCroutonHost> sessionCroutonHostProvider, Provider<CrossFeatureEventBus> crossFeatureEventBusProvider) {
    return new RemoteMessagesDelegate_Factory(firebaseTokenHandlerProvider, sessionCroutonHostProvider, crossFeatureEventBusProvider);
  }

  public static RemoteMessagesDelegate newInstance(FirebaseTokenHandler firebaseTokenHandler, SessionCroutonHost sessionCroutonHost, CrossFeatureEventBus crossFeatureEventBus) {
    return new RemoteMessagesDelegate(firebaseTokenHandler, sessionCroutonHost, crossFeatureEventBus);
  }
}
