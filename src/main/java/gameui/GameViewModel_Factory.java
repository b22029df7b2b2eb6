/*
 * Adapts GameViewModel's constructor so that the navigation mode is supplied on each call to
 * get(mode). The repository, the three child view models, the event bus, the crouton host and the
 * tracker come from providers captured at create() or construction time. get(mode) gathers the
 * provider values and forwards everything to newInstance(), the single place the constructor is
 * invoked. A change to GameViewModel's parameters must therefore be mirrored in newInstance() and
 * in the provider lists above it.
 */
package gameui;

import app.analytics.GameAnalyticsLogger;
import app.cranberry.core.crossfeature.CrossFeatureEventBus;
import app.cranberry.main.game.GameViewModel;
import app.cranberry.main.game.api.GameRepository;
import app.cranberry.main.game.category.CategoryChildViewModel;
import app.cranberry.main.game.overview.OverviewChildViewModel;
import app.cranberry.main.game.round.RoundChildViewModel;
import app.cranberry.navigation.core.destinations.GameNavigationDestination;

import common.CroutonHost;

import javax.inject.Provider;

/**
 * Builds GameViewModels for the assisted factory: each get(mode) reads every provider again, so
 * each game screen has its own child view models and trackers.
 */
public final class GameViewModel_Factory {
  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<OverviewChildViewModel> overviewChildViewModelProvider;

  private final Provider<CategoryChildViewModel> categoryChildViewModelProvider;

  private final Provider<RoundChildViewModel> roundChildViewModelProvider;

  private final Provider<CrossFeatureEventBus> crossFeatureEventBusProvider;

  private final Provider<CroutonHost> croutonHostProvider;

  private final Provider<GameAnalyticsLogger> trackingProvider;

  /**
   * Stores the seven providers without reading them; none is called until get(mode).
   */
  public GameViewModel_Factory(Provider<GameRepository> gameRepositoryProvider,
      Provider<OverviewChildViewModel> overviewChildViewModelProvider,
      Provider<CategoryChildViewModel> categoryChildViewModelProvider,
      Provider<RoundChildViewModel> roundChildViewModelProvider,
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<CroutonHost> croutonHostProvider, Provider<GameAnalyticsLogger> trackingProvider) {
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.overviewChildViewModelProvider = overviewChildViewModelProvider;
    this.categoryChildViewModelProvider = categoryChildViewModelProvider;
    this.roundChildViewModelProvider = roundChildViewModelProvider;
    this.crossFeatureEventBusProvider = crossFeatureEventBusProvider;
    this.croutonHostProvider = croutonHostProvider;
    this.trackingProvider = trackingProvider;
  }

  /**
   * The child view models are requested in overview, category, round order, before the event bus,
   * host and tracker. A provider that throws stops the build, and the mode is passed through
   * without a null check.
   */
  public GameViewModel get(GameNavigationDestination.Mode mode) {
    return newInstance(mode, gameRepositoryProvider.get(), overviewChildViewModelProvider.get(), categoryChildViewModelProvider.get(), roundChildViewModelProvider.get(), crossFeatureEventBusProvider.get(), croutonHostProvider.get(), trackingProvider.get());
  }

  public static GameViewModel_Factory create(Provider<GameRepository> gameRepositoryProvider,
      Provider<OverviewChildViewModel> overviewChildViewModelProvider,
      Provider<CategoryChildViewModel> categoryChildViewModelProvider,
      Provider<RoundChildViewModel> roundChildViewModelProvider,
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<CroutonHost> croutonHostProvider, Provider<GameAnalyticsLogger> trackingProvider) {
    return new GameViewModel_Factory(gameRepositoryProvider, overviewChildViewModelProvider, categoryChildViewModelProvider, roundChildViewModelProvider, crossFeatureEventBusProvider, croutonHostProvider, trackingProvider);
  }

  /**
   * Takes the mode first and then the seven dependencies in constructor order. Callers that
   * already hold the pieces can build a GameViewModel here without any provider.
   */
  public static GameViewModel newInstance(GameNavigationDestination.Mode mode,
      GameRepository gameRepository, OverviewChildViewModel overviewChildViewModel,
      CategoryChildViewModel categoryChildViewModel, RoundChildViewModel roundChildViewModel,
      CrossFeatureEventBus crossFeatureEventBus, CroutonHost croutonHost,
      GameAnalyticsLogger tracking) {
    return new GameViewModel(mode, gameRepository, overviewChildViewModel, categoryChildViewModel, roundChildViewModel, crossFeatureEventBus, croutonHost, tracking);
  }
}
