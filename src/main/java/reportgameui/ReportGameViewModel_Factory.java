/*
 * Holds a provider for each of ReportGameViewModel's dependencies and, given a game id, builds a
 * view model from that id plus one get() on every provider. The constructor is private, so the
 * static create is the way in: the graph calls it once with seven providers and keeps the factory
 * for later get(gameId) calls. No value is cached here, so whether two view models share a
 * repository, event bus or tracker rests only on how each provider is scoped in the graph.
 */
package reportgameui;

import app.cranberry.core.crossfeature.CrossFeatureEventBus;
import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.report.api.ReportRepository;
import app.cranberry.main.report.game.ReportGameViewModel;

import common.CroutonHost;

import javax.inject.Provider;

import reportstate.ReportGameStateFactory;
import report.ReportGameScreenTracker;

import platform.SessionAppRepository;

/**
 * Builds ReportGameViewModels for the assisted factory: each get(gameId) reads every provider again.
 */
public final class ReportGameViewModel_Factory {
  private final Provider<SessionAppRepository> appRepositoryProvider;

  private final Provider<ReportRepository> reportRepositoryProvider;

  /**
   * Supplies the game report's state mapper, the view model's fourth constructor argument after
   * the id and the two repositories.
   */
  private final Provider<ReportGameStateFactory> mapperProvider;

  private final Provider<CrossFeatureEventBus> crossFeatureEventBusProvider;

  private final Provider<StringsProvider> stringsProvider;

  private final Provider<CroutonHost> croutonHostProvider;

  private final Provider<ReportGameScreenTracker> trackingProvider;

  private ReportGameViewModel_Factory(Provider<SessionAppRepository> appRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider, Provider<ReportGameStateFactory> mapperProvider,
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<StringsProvider> stringsProvider, Provider<CroutonHost> croutonHostProvider,
      Provider<ReportGameScreenTracker> trackingProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.crossFeatureEventBusProvider = crossFeatureEventBusProvider;
    this.stringsProvider = stringsProvider;
    this.croutonHostProvider = croutonHostProvider;
    this.trackingProvider = trackingProvider;
  }

  /**
   * The id comes first, then the providers' values in field order; this order has to follow
   * ReportGameViewModel's parameter list, and each call reads all seven providers again.
   */
  public ReportGameViewModel get(String gameId) {
    return new ReportGameViewModel(gameId, appRepositoryProvider.get(), reportRepositoryProvider.get(), mapperProvider.get(), crossFeatureEventBusProvider.get(), stringsProvider.get(), croutonHostProvider.get(), trackingProvider.get());
  }

  public static ReportGameViewModel_Factory create(Provider<SessionAppRepository> appRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider, Provider<ReportGameStateFactory> mapperProvider,
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<StringsProvider> stringsProvider, Provider<CroutonHost> croutonHostProvider,
      Provider<ReportGameScreenTracker> trackingProvider) {
    return new ReportGameViewModel_Factory(appRepositoryProvider, reportRepositoryProvider, mapperProvider, crossFeatureEventBusProvider, stringsProvider, croutonHostProvider, trackingProvider);
  }
}
