/*
 * Turns providers for the coroutine dispatchers, RemoteMessagesService and SessionManager into
 * RemoteMessagesRepository instances. The constructor only stores the three providers; get() reads
 * each and forwards to newInstance, which passes dispatcher provider, service and session manager
 * to the repository constructor in that order. create() builds a factory from providers, and
 * newInstance builds from ready instances.
 */
package remotemessagesdata;

import app.cranberry.core.coroutines.CoroutineDispatcherProvider;
import app.cranberry.core.network.session.SessionManager;
import app.cranberry.remote_messages.api.RemoteMessagesRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the remote-messages repository from the dispatchers, its service and the session.
 */
public final class RemoteMessagesRepositoryFactory implements Factory<RemoteMessagesRepository> {
  private final Provider<CoroutineDispatcherProvider> dispatcherProviderProvider;
  private final Provider<RemoteMessagesService> remoteMessagesServiceProvider;
  private final Provider<SessionManager> sessionManagerProvider;

  public RemoteMessagesRepositoryFactory(Provider<CoroutineDispatcherProvider> dispatcherProviderProvider, Provider<RemoteMessagesService> remoteMessagesServiceProvider, Provider<SessionManager> sessionManagerProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.remoteMessagesServiceProvider = remoteMessagesServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public RemoteMessagesRepository get() {
    // Every call reads all three providers again and yields a new repository, so each repository
    // gets the session manager the provider gives at that moment.
    return newInstance(dispatcherProviderProvider.get(), remoteMessagesServiceProvider.get(), sessionManagerProvider.get());
  }

  public static RemoteMessagesRepositoryFactory create(Provider<CoroutineDispatcherProvider> dispatcherProviderProvider, Provider<RemoteMessagesService> remoteMessagesServiceProvider, Provider<SessionManager> sessionManagerProvider) {
    return new RemoteMessagesRepositoryFactory(dispatcherProviderProvider, remoteMessagesServiceProvider, sessionManagerProvider);
  }

  public static RemoteMessagesRepository newInstance(CoroutineDispatcherProvider dispatcherProvider, RemoteMessagesService remoteMessagesService, SessionManager sessionManager) {
    return new RemoteMessagesRepository(dispatcherProvider, remoteMessagesService, sessionManager);
  }
}
