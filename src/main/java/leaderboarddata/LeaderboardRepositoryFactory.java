/*
 * Supplies LeaderboardRepository to the dependency graph. The factory holds providers rather than
 * values. get resolves the dispatcher provider and the leaderboard service, then hands both to
 * newInstance, which constructs the repository. No instance is kept, so each get builds a new
 * repository.
 */
package leaderboarddata;

import app.cranberry.core.coroutines.CoroutineDispatcherProvider;
import app.cranberry.main.leaderboard.api.LeaderboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LeaderboardRepository from the dispatcher provider and the leaderboard service.
 */
public final class LeaderboardRepositoryFactory implements Factory<LeaderboardRepository> {
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  private final Provider<LeaderboardService> leaderboardServiceProvider;

  public LeaderboardRepositoryFactory(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<LeaderboardService> leaderboardServiceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.leaderboardServiceProvider = leaderboardServiceProvider;
  }

  @Override
  public LeaderboardRepository get() {
    // Both providers are read on every call, in the order the repository's constructor takes them.
    return newInstance(dispatcherProvider.get(), leaderboardServiceProvider.get());
  }

  public static LeaderboardRepositoryFactory create(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<LeaderboardService> leaderboardServiceProvider) {
    return new LeaderboardRepositoryFactory(dispatcherProvider, leaderboardServiceProvider);
  }

  /**
   * Lets callers that already hold both values build a repository without going through providers.
   */
  public static LeaderboardRepository newInstance(CoroutineDispatcherProvider dispatcherProvider,
      LeaderboardService leaderboardService) {
    return new LeaderboardRepository(dispatcherProvider, leaderboardService);
  }
}
