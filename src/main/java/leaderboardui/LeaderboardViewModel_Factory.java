/*
 * Builds LeaderboardViewModel objects for a statistic and a location chosen at run time. Six
 * dependencies come from providers held by the factory, while the caller passes the two strings to
 * get. Because of that, this class does not implement the graph's plain Factory interface. Each
 * get passes the strings first and the resolved dependencies after them to newInstance, which
 * calls the view model's constructor. create and the public constructor are two equal ways to
 * assemble the factory.
 */
package leaderboardui;

import app.cranberry.core.crossfeature.CrossFeatureEventBus;
import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.leaderboard.LeaderboardViewModel;
import app.cranberry.main.leaderboard.api.LeaderboardRepository;

import javax.inject.Provider;

import leaderboard.LeaderboardTracking;

import platform.SessionAppRepository;

import valvanex.LeaderboardStateMapper;

/**
 * Builds LeaderboardViewModels for the assisted factory: each get(statistic, location) reads every
 * provider again.
 */
public final class LeaderboardViewModel_Factory {
  private final Provider<CrossFeatureEventBus> crossFeatureEventBusProvider;

  private final Provider<SessionAppRepository> appRepositoryProvider;

  private final Provider<LeaderboardRepository> leaderboardRepositoryProvider;

  private final Provider<LeaderboardStateMapper> viewEntityMapperProvider;

  private final Provider<StringsProvider> stringsProvider;

  private final Provider<LeaderboardTracking> trackingProvider;

  public LeaderboardViewModel_Factory(Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<SessionAppRepository> appRepositoryProvider,
      Provider<LeaderboardRepository> leaderboardRepositoryProvider,
      Provider<LeaderboardStateMapper> viewEntityMapperProvider,
      Provider<StringsProvider> stringsProvider, Provider<LeaderboardTracking> trackingProvider) {
    this.crossFeatureEventBusProvider = crossFeatureEventBusProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.leaderboardRepositoryProvider = leaderboardRepositoryProvider;
    this.viewEntityMapperProvider = viewEntityMapperProvider;
    this.stringsProvider = stringsProvider;
    this.trackingProvider = trackingProvider;
  }

  /**
   * The strings pass through unchanged: get("wins", "GLOBAL") gives the view model "wins" as
   * statistic and "GLOBAL" as location, ahead of the event bus, app repository, leaderboard
   * repository, mapper, strings and tracking.
   */
  public LeaderboardViewModel get(String statistic, String location) {
    return newInstance(statistic, location, crossFeatureEventBusProvider.get(), appRepositoryProvider.get(), leaderboardRepositoryProvider.get(), viewEntityMapperProvider.get(), stringsProvider.get(), trackingProvider.get());
  }

  public static LeaderboardViewModel_Factory create(
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<SessionAppRepository> appRepositoryProvider,
      Provider<LeaderboardRepository> leaderboardRepositoryProvider,
      Provider<LeaderboardStateMapper> viewEntityMapperProvider,
      Provider<StringsProvider> stringsProvider, Provider<LeaderboardTracking> trackingProvider) {
    return new LeaderboardViewModel_Factory(crossFeatureEventBusProvider, appRepositoryProvider, leaderboardRepositoryProvider, viewEntityMapperProvider, stringsProvider, trackingProvider);
  }

  /**
   * The order must match LeaderboardViewModel's constructor; statistic and location are both
   * String, so swapping them would still compile.
   */
  public static LeaderboardViewModel newInstance(String statistic, String location,
      CrossFeatureEventBus crossFeatureEventBus, SessionAppRepository appRepository,
      LeaderboardRepository leaderboardRepository, LeaderboardStateMapper viewEntityMapper,
      StringsProvider stringsProvider, LeaderboardTracking tracking) {
    return new LeaderboardViewModel(statistic, location, crossFeatureEventBus, appRepository, leaderboardRepository, viewEntityMapper, stringsProvider, tracking);
  }
}
