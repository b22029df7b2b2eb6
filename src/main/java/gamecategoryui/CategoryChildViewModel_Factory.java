/*
 * Builds CategoryChildViewModel from the game repository, a crouton host and the game analytics
 * logger. The constructor or create() keeps the three providers. Each get() reads them once, in
 * that order, and passes the results to newInstance. Other code can call newInstance with parts it
 * already holds.
 */
package gamecategoryui;

import app.analytics.GameAnalyticsLogger;
import app.cranberry.main.game.api.GameRepository;
import app.cranberry.main.game.category.CategoryChildViewModel;

import common.CroutonHost;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new category child view model on every get().
 */
public final class CategoryChildViewModel_Factory implements Factory<CategoryChildViewModel> {
  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<CroutonHost> croutonHostProvider;

  private final Provider<GameAnalyticsLogger> trackingProvider;

  public CategoryChildViewModel_Factory(Provider<GameRepository> gameRepositoryProvider,
      Provider<CroutonHost> croutonHostProvider, Provider<GameAnalyticsLogger> trackingProvider) {
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.croutonHostProvider = croutonHostProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public CategoryChildViewModel get() {
    // Nothing is cached, so two get() calls give two view models. They share a repository or host
    // only if those providers return the same object.
    return newInstance(gameRepositoryProvider.get(), croutonHostProvider.get(), trackingProvider.get());
  }

  public static CategoryChildViewModel_Factory create(Provider<GameRepository> gameRepositoryProvider,
      Provider<CroutonHost> croutonHostProvider, Provider<GameAnalyticsLogger> trackingProvider) {
    return new CategoryChildViewModel_Factory(gameRepositoryProvider, croutonHostProvider, trackingProvider);
  }

  public static CategoryChildViewModel newInstance(GameRepository gameRepository,
      CroutonHost croutonHost, GameAnalyticsLogger tracking) {
    return new CategoryChildViewModel(gameRepository, croutonHost, tracking);
  }
}
