/*
 * This class takes a GamePokeNavigationDestination argument, so it does not implement Dagger's
 * Factory and cannot stand in for a plain provider. Callers hold the factory and pass the
 * destination in. The constructor is private, so create() is the only way to build one, and the
 * six providers stay fixed for the factory's lifetime.
 */
package gamepokeui;

import app.cranberry.core.crossfeature.CrossFeatureEventBus;
import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.game_poke.GamePokeViewModel;
import app.cranberry.main.game_poke.api.GamePokeRepository;
import app.cranberry.navigation.core.destinations.GamePokeNavigationDestination;

import common.CroutonHost;

import gamepokemapping.GamePokeViewEntityMapper;

import javax.inject.Provider;

import p7.GamePokeAnalytics;

/**
 * Builds GamePokeViewModels for the assisted factory: each get(destination) reads every provider again.
 */
public final class GamePokeViewModel_Factory {
  private final Provider<GamePokeRepository> gamePokeRepositoryProvider;

  private final Provider<GamePokeViewEntityMapper> viewEntityMapperProvider;

  private final Provider<CrossFeatureEventBus> crossFeatureEventBusProvider;

  private final Provider<StringsProvider> stringsProvider;

  private final Provider<CroutonHost> croutonHostProvider;

  /**
   * Supplies the GamePokeAnalytics handed to each view model as its last argument.
   */
  private final Provider<GamePokeAnalytics> trackingProvider;

  private GamePokeViewModel_Factory(Provider<GamePokeRepository> gamePokeRepositoryProvider,
      Provider<GamePokeViewEntityMapper> viewEntityMapperProvider,
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<StringsProvider> stringsProvider, Provider<CroutonHost> croutonHostProvider,
      Provider<GamePokeAnalytics> trackingProvider) {
    this.gamePokeRepositoryProvider = gamePokeRepositoryProvider;
    this.viewEntityMapperProvider = viewEntityMapperProvider;
    this.crossFeatureEventBusProvider = crossFeatureEventBusProvider;
    this.stringsProvider = stringsProvider;
    this.croutonHostProvider = croutonHostProvider;
    this.trackingProvider = trackingProvider;
  }

  /**
   * The destination goes first, ahead of the six provided values, in the view model's constructor
   * order. A provider that builds new objects gives each view model its own, while a scoped one is
   * shared between them.
   */
  public GamePokeViewModel get(GamePokeNavigationDestination destination) {
    return new GamePokeViewModel(destination, gamePokeRepositoryProvider.get(), viewEntityMapperProvider.get(), crossFeatureEventBusProvider.get(), stringsProvider.get(), croutonHostProvider.get(), trackingProvider.get());
  }

  /**
   * Static entry point used in place of the private constructor; it only stores the providers and
   * reads none of them.
   */
  public static GamePokeViewModel_Factory create(Provider<GamePokeRepository> gamePokeRepositoryProvider,
      Provider<GamePokeViewEntityMapper> viewEntityMapperProvider,
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<StringsProvider> stringsProvider, Provider<CroutonHost> croutonHostProvider,
      Provider<GamePokeAnalytics> trackingProvider) {
    return new GamePokeViewModel_Factory(gamePokeRepositoryProvider, viewEntityMapperProvider, crossFeatureEventBusProvider, stringsProvider, croutonHostProvider, trackingProvider);
  }
}
