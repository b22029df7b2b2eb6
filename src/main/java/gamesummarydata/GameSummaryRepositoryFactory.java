/*
 * Returns the repository provider as a lambda, which works because Factory's only abstract method
 * is get(). Each call reads the dispatcher provider and then the service provider, and constructs
 * a new GameSummaryRepository from them.
 */
package gamesummarydata;

import app.cranberry.core.coroutines.CoroutineDispatcherProvider;
import app.cranberry.main.game_summary.api.GameSummaryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GameSummaryRepository from the dispatcher provider and the summary service.
 */
public final class GameSummaryRepositoryFactory {
  private GameSummaryRepositoryFactory() {
  }

  public static Factory<GameSummaryRepository> create(
      Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<GameSummaryService> gameSummaryServiceProvider) {
    return () -> new GameSummaryRepository(dispatcherProvider.get(), gameSummaryServiceProvider.get());
  }
}
