/*
 * Dagger factory for OverviewChildViewModel. It keeps six providers: the game repository, the
 * overview mapper, the cross-feature event bus, the strings provider, the crouton host and a
 * GameAnalyticsLogger. Each get() reads them all and builds a new view model with no caching. The
 * static create() builds the factory and newInstance() builds a view model from values in hand,
 * and both keep the same argument order.
 */
package gameoverviewui;

import app.analytics.GameAnalyticsLogger;
import app.cranberry.core.crossfeature.CrossFeatureEventBus;
import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.game.api.GameRepository;
import app.cranberry.main.game.overview.OverviewChildViewModel;
import app.cranberry.main.game.overview.mappers.OverviewViewEntityMapper;

import common.CroutonHost;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new overview child view model on every get().
 */
public final class OverviewChildViewModel_Factory implements Factory<OverviewChildViewModel> {
  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<OverviewViewEntityMapper> viewEntityMapperProvider;

  private final Provider<CrossFeatureEventBus> crossFeatureEventBusProvider;

  private final Provider<StringsProvider> stringsProvider;

  private final Provider<CroutonHost> croutonHostProvider;

  /**
   * The analytics logger is kept under the name trackingProvider and becomes the view model's last
   * constructor argument.
   */
  private final Provider<GameAnalyticsLogger> trackingProvider;

  public OverviewChildViewModel_Factory(Provider<GameRepository> gameRepositoryProvider,
      Provider<OverviewViewEntityMapper> viewEntityMapperProvider,
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<StringsProvider> stringsProvider, Provider<CroutonHost> croutonHostProvider,
      Provider<GameAnalyticsLogger> trackingProvider) {
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.viewEntityMapperProvider = viewEntityMapperProvider;
    this.crossFeatureEventBusProvider = crossFeatureEventBusProvider;
    this.stringsProvider = stringsProvider;
    this.croutonHostProvider = croutonHostProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public OverviewChildViewModel get() {
    // Every provider is read again on each call, in the order of the constructor's parameters. A
    // provider that creates new objects gives each view model its own, while a scoped one is
    // shared between them.
    return newInstance(gameRepositoryProvider.get(), viewEntityMapperProvider.get(), crossFeatureEventBusProvider.get(), stringsProvider.get(), croutonHostProvider.get(), trackingProvider.get());
  }

  public static OverviewChildViewModel_Factory create(Provider<GameRepository> gameRepositoryProvider,
      Provider<OverviewViewEntityMapper> viewEntityMapperProvider,
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<StringsProvider> stringsProvider, Provider<CroutonHost> croutonHostProvider,
      Provider<GameAnalyticsLogger> trackingProvider) {
    return new OverviewChildViewModel_Factory(gameRepositoryProvider, viewEntityMapperProvider, crossFeatureEventBusProvider, stringsProvider, croutonHostProvider, trackingProvider);
  }

  public static OverviewChildViewModel newInstance(GameRepository gameRepository,
      OverviewViewEntityMapper viewEntityMapper, CrossFeatureEventBus crossFeatureEventBus,
      StringsProvider stringsProvider, CroutonHost croutonHost, GameAnalyticsLogger tracking) {
    // The values pass straight to the constructor, and this method adds no checks of its own.
    return new OverviewChildViewModel(gameRepository, viewEntityMapper, crossFeatureEventBus, stringsProvider, croutonHost, tracking);
  }
}
