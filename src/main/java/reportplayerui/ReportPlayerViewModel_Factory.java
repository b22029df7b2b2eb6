/*
 * Holds a provider for each of ReportPlayerViewModel's dependencies and, given a player id, builds
 * a view model from that id plus one get() on every provider. The constructor is private, so the
 * static create is the way in: the graph calls it once with seven providers and keeps the factory
 * for later get(playerId) calls. No value is cached here, so whether two view models share a
 * repository, event bus or tracker rests only on how each provider is scoped in the graph.
 */
package reportplayerui;

import app.cranberry.core.crossfeature.CrossFeatureEventBus;
import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.report.api.ReportRepository;
import app.cranberry.main.report.player.ReportPlayerViewModel;

import common.CroutonHost;

import javax.inject.Provider;

import playerreport.ReportPlayerViewEntityMapper;
import playerreport.ReportPlayerAnalytics;

import platform.SessionAppRepository;

/**
 * Builds ReportPlayerViewModels for the assisted factory: each get(playerId) reads every provider again.
 */
public final class ReportPlayerViewModel_Factory {
  private final Provider<SessionAppRepository> appRepositoryProvider;

  private final Provider<ReportRepository> reportRepositoryProvider;

  /**
   * Supplies the player report's ReportPlayerViewEntityMapper, the view model's fourth constructor
   * argument after the id and the two repositories.
   */
  private final Provider<ReportPlayerViewEntityMapper> mapperProvider;

  private final Provider<CrossFeatureEventBus> crossFeatureEventBusProvider;

  private final Provider<StringsProvider> stringsProvider;

  private final Provider<CroutonHost> croutonHostProvider;

  private final Provider<ReportPlayerAnalytics> trackingProvider;

  private ReportPlayerViewModel_Factory(Provider<SessionAppRepository> appRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider, Provider<ReportPlayerViewEntityMapper> mapperProvider,
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<StringsProvider> stringsProvider, Provider<CroutonHost> croutonHostProvider,
      Provider<ReportPlayerAnalytics> trackingProvider) {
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
   * ReportPlayerViewModel's parameter list, and each call reads all seven providers again.
   */
  public ReportPlayerViewModel get(String playerId) {
    return new ReportPlayerViewModel(playerId, appRepositoryProvider.get(), reportRepositoryProvider.get(), mapperProvider.get(), crossFeatureEventBusProvider.get(), stringsProvider.get(), croutonHostProvider.get(), trackingProvider.get());
  }

  public static ReportPlayerViewModel_Factory create(Provider<SessionAppRepository> appRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider, Provider<ReportPlayerViewEntityMapper> mapperProvider,
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<StringsProvider> stringsProvider, Provider<CroutonHost> croutonHostProvider,
      Provider<ReportPlayerAnalytics> trackingProvider) {
    return new ReportPlayerViewModel_Factory(appRepositoryProvider, reportRepositoryProvider, mapperProvider, crossFeatureEventBusProvider, stringsProvider, croutonHostProvider, trackingProvider);
  }
}
