/*
 * Dagger factory for StartRepository. get() reads the dispatcher provider and the StartService
 * provider and passes them to newInstance, which calls the repository constructor with the
 * dispatcher first. create() stores the providers without reading them.
 */
package startdata;

import app.cranberry.core.coroutines.CoroutineDispatcherProvider;
import app.cranberry.quizapp.api.StartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a StartRepository from the dispatcher provider and the start service.
 */
public final class StartRepositoryFactory implements Factory<StartRepository> {
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  /**
   * Supplies the StartService whose calls fetch the signed-in player and trade another provider's
   * sign-in token for a session.
   */
  private final Provider<StartService> startServiceProvider;

  public StartRepositoryFactory(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<StartService> startServiceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.startServiceProvider = startServiceProvider;
  }

  @Override
  public StartRepository get() {
    return newInstance(dispatcherProvider.get(), startServiceProvider.get());
  }

  public static StartRepositoryFactory create(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<StartService> startServiceProvider) {
    return new StartRepositoryFactory(dispatcherProvider, startServiceProvider);
  }

  public static StartRepository newInstance(CoroutineDispatcherProvider dispatcherProvider,
      StartService startService) {
    return new StartRepository(dispatcherProvider, startService);
  }
}
