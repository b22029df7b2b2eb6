/*
 * Builds ProfileCodeViewModel objects for a player id known only at call time. The factory keeps
 * six graph providers; get(playerId) reads every one and passes the results, plus the id, to
 * newInstance, which calls the view model constructor. It implements no Factory interface and has
 * no argument-free get(), so each request must supply the id.
 */
package profilecodeui;

import app.cranberry.core.crossfeature.CrossFeatureEventBus;
import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.profile_code.ProfileCodeViewModel;
import app.cranberry.main.profile_code.api.ProfileCodeRepository;

import javax.inject.Provider;

import p8.ProfileCodeAnalytics;

import platform.SessionAppRepository;

import profilecodemapping.ProfileCodeViewEntityMapper;

/**
 * Builds a ProfileCodeViewModel for the player it is given (the assisted argument).
 */
public final class ProfileCodeViewModel_Factory {
  private final Provider<SessionAppRepository> appRepositoryProvider;

  private final Provider<ProfileCodeRepository> profileCodeRepositoryProvider;

  private final Provider<ProfileCodeViewEntityMapper> mapperProvider;

  private final Provider<CrossFeatureEventBus> crossFeatureEventBusProvider;

  private final Provider<StringsProvider> stringsProvider;

  private final Provider<ProfileCodeAnalytics> trackerProvider;

  /**
   * The constructor only stores providers and reads none of them, so building the factory triggers
   * no dependency construction.
   */
  public ProfileCodeViewModel_Factory(Provider<SessionAppRepository> appRepositoryProvider,
      Provider<ProfileCodeRepository> profileCodeRepositoryProvider,
      Provider<ProfileCodeViewEntityMapper> mapperProvider,
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<StringsProvider> stringsProvider, Provider<ProfileCodeAnalytics> trackerProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.profileCodeRepositoryProvider = profileCodeRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.crossFeatureEventBusProvider = crossFeatureEventBusProvider;
    this.stringsProvider = stringsProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * All six providers are read again on each call, so two view models built for the same id are
   * separate objects with their dependencies fetched separately.
   */
  public ProfileCodeViewModel get(String playerId) {
    return newInstance(appRepositoryProvider.get(), profileCodeRepositoryProvider.get(), mapperProvider.get(), crossFeatureEventBusProvider.get(), stringsProvider.get(), trackerProvider.get(), playerId);
  }

  public static ProfileCodeViewModel_Factory create(Provider<SessionAppRepository> appRepositoryProvider,
      Provider<ProfileCodeRepository> profileCodeRepositoryProvider,
      Provider<ProfileCodeViewEntityMapper> mapperProvider,
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<StringsProvider> stringsProvider, Provider<ProfileCodeAnalytics> trackerProvider) {
    return new ProfileCodeViewModel_Factory(appRepositoryProvider, profileCodeRepositoryProvider, mapperProvider, crossFeatureEventBusProvider, stringsProvider, trackerProvider);
  }

  public static ProfileCodeViewModel newInstance(SessionAppRepository appRepository,
      ProfileCodeRepository profileCodeRepository, ProfileCodeViewEntityMapper mapper,
      CrossFeatureEventBus crossFeatureEventBus, StringsProvider stringsProvider,
      ProfileCodeAnalytics tracker, String playerId) {
    // The id goes last, after the six dependencies, matching the constructor's parameter order.
    return new ProfileCodeViewModel(appRepository, profileCodeRepository, mapper, crossFeatureEventBus, stringsProvider, tracker, playerId);
  }
}
