/*
 * Passes the dispatcher and new-game service providers, unchanged and in that order, to
 * NewGameRepositoryProvider.create. The class keeps no state and has no instances.
 */
package newgamedata;

import app.cranberry.core.coroutines.CoroutineDispatcherProvider;

import brivera.NewGameRepositoryProvider;

import javax.inject.Provider;

/**
 * The graph's name for the new-game repository factory (brivera.NewGameRepositoryProvider).
 */
public final class NewGameRepositoryFactory {
  private NewGameRepositoryFactory() {
  }

  public static NewGameRepositoryProvider create(
      Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<NewGameService> newGameServiceProvider) {
    return NewGameRepositoryProvider.create(dispatcherProvider, newGameServiceProvider);
  }
}
