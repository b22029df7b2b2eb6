/*
 * Adapts RoundChildViewModel's seven-argument constructor to a provider. create() or the
 * constructor stores one provider per dependency, and each get() pulls a value from every provider
 * and hands them to newInstance(), which calls the constructor. Whether two view models share a
 * repository, mapper or event bus is decided by those providers' bindings, not here. newInstance()
 * can also be used on its own when the caller already holds all seven dependencies.
 */
package gameroundui;

import app.analytics.GameAnalyticsLogger;
import app.cranberry.core.crossfeature.CrossFeatureEventBus;
import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.game.api.GameRepository;
import app.cranberry.main.game.round.RoundChildViewModel;
import app.cranberry.main.game.timer.RoundTimer;

import common.CroutonHost;

import dagger.internal.Factory;

import gameroundmapping.RoundViewEntityMapper;

import javax.inject.Provider;

/**
 * Builds a new round child view model on every get(), each with a timer of its own.
 */
public final class RoundChildViewModel_Factory implements Factory<RoundChildViewModel> {
  private final Provider<CrossFeatureEventBus> crossFeatureEventBusProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<RoundViewEntityMapper> viewEntityMapperProvider;

  private final Provider<StringsProvider> stringsProvider;

  private final Provider<RoundTimer> roundTimerProvider;

  private final Provider<CroutonHost> croutonHostProvider;

  private final Provider<GameAnalyticsLogger> trackingProvider;

  /**
   * Keeps the providers without calling them, so no dependency is resolved until get() runs, and a
   * provider that throws does so then, not at construction.
   */
  public RoundChildViewModel_Factory(Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<RoundViewEntityMapper> viewEntityMapperProvider,
      Provider<StringsProvider> stringsProvider, Provider<RoundTimer> roundTimerProvider,
      Provider<CroutonHost> croutonHostProvider, Provider<GameAnalyticsLogger> trackingProvider) {
    this.crossFeatureEventBusProvider = crossFeatureEventBusProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.viewEntityMapperProvider = viewEntityMapperProvider;
    this.stringsProvider = stringsProvider;
    this.roundTimerProvider = roundTimerProvider;
    this.croutonHostProvider = croutonHostProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public RoundChildViewModel get() {
    // Reads the providers in constructor-parameter order, event bus first and tracker last. If one
    // of them throws, the ones after it are not called and no view model is built.
    return newInstance(crossFeatureEventBusProvider.get(), gameRepositoryProvider.get(), viewEntityMapperProvider.get(), stringsProvider.get(), roundTimerProvider.get(), croutonHostProvider.get(), trackingProvider.get());
  }

  public static RoundChildViewModel_Factory create(
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<RoundViewEntityMapper> viewEntityMapperProvider,
      Provider<StringsProvider> stringsProvider, Provider<RoundTimer> roundTimerProvider,
      Provider<CroutonHost> croutonHostProvider, Provider<GameAnalyticsLogger> trackingProvider) {
    return new RoundChildViewModel_Factory(crossFeatureEventBusProvider, gameRepositoryProvider, viewEntityMapperProvider, stringsProvider, roundTimerProvider, croutonHostProvider, trackingProvider);
  }

  /**
   * Passes its arguments straight through in the same order, so callers or tests can build a view
   * model from dependencies they already hold, without any provider.
   */
  public static RoundChildViewModel newInstance(CrossFeatureEventBus crossFeatureEventBus,
      GameRepository gameRepository, RoundViewEntityMapper viewEntityMapper,
      StringsProvider stringsProvider, RoundTimer roundTimer, CroutonHost croutonHost,
      GameAnalyticsLogger tracking) {
    return new RoundChildViewModel(crossFeatureEventBus, gameRepository, viewEntityMapper, stringsProvider, roundTimer, croutonHost, tracking);
  }
}
