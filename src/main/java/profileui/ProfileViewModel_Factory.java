/*
 * Builds ProfileViewModel objects for a profile named at call time by an identifier and a
 * deep-link flag. The factory stores eight graph providers, and get(identifier, isDeeplink) passes
 * their results, followed by the two call arguments, to newInstance, which calls the view model
 * constructor. It implements no Factory interface and has no argument-free get(), so each request
 * must supply both values. create() and the constructor read no provider, so dependency lookup
 * waits until get.
 */
package profileui;

import app.cranberry.core.crossfeature.CrossFeatureEventBus;
import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.profile.ProfileViewModel;
import app.cranberry.main.profile.api.ProfileRepository;
import app.cranberry.main.profile.mappers.ProfileViewEntityMapper;
import app.cranberry.medals.MedalsRepository;

import common.CroutonHost;

import feed.ProfileScreenTracker;

import javax.inject.Provider;

import platform.SessionAppRepository;

/**
 * Builds a ProfileViewModel for the profile it is given (the assisted arguments), reading each
 * provider again.
 */
public final class ProfileViewModel_Factory {
  /**
   * Fields follow the constructor's parameter order, which is also the order newInstance passes
   * them to the view model.
   */
  private final Provider<CrossFeatureEventBus> crossFeatureEventBusProvider;

  private final Provider<SessionAppRepository> appRepositoryProvider;

  private final Provider<MedalsRepository> medalsRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ProfileViewEntityMapper> profileViewEntityMapperProvider;

  private final Provider<StringsProvider> stringsProvider;

  private final Provider<CroutonHost> croutonHostProvider;

  private final Provider<ProfileScreenTracker> trackerProvider;

  public ProfileViewModel_Factory(Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<SessionAppRepository> appRepositoryProvider,
      Provider<MedalsRepository> medalsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileViewEntityMapper> profileViewEntityMapperProvider,
      Provider<StringsProvider> stringsProvider, Provider<CroutonHost> croutonHostProvider,
      Provider<ProfileScreenTracker> trackerProvider) {
    this.crossFeatureEventBusProvider = crossFeatureEventBusProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.medalsRepositoryProvider = medalsRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profileViewEntityMapperProvider = profileViewEntityMapperProvider;
    this.stringsProvider = stringsProvider;
    this.croutonHostProvider = croutonHostProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Two calls with the same identifier and flag still yield two distinct view models, since
   * newInstance always uses new; the flag is passed through unchanged.
   */
  public ProfileViewModel get(String identifier, boolean isDeeplink) {
    return newInstance(crossFeatureEventBusProvider.get(), appRepositoryProvider.get(), medalsRepositoryProvider.get(), profileRepositoryProvider.get(), profileViewEntityMapperProvider.get(), stringsProvider.get(), croutonHostProvider.get(), trackerProvider.get(), identifier, isDeeplink);
  }

  /**
   * Equivalent to the constructor: it only stores the eight providers.
   */
  public static ProfileViewModel_Factory create(
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<SessionAppRepository> appRepositoryProvider,
      Provider<MedalsRepository> medalsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileViewEntityMapper> profileViewEntityMapperProvider,
      Provider<StringsProvider> stringsProvider, Provider<CroutonHost> croutonHostProvider,
      Provider<ProfileScreenTracker> trackerProvider) {
    return new ProfileViewModel_Factory(crossFeatureEventBusProvider, appRepositoryProvider, medalsRepositoryProvider, profileRepositoryProvider, profileViewEntityMapperProvider, stringsProvider, croutonHostProvider, trackerProvider);
  }

  public static ProfileViewModel newInstance(CrossFeatureEventBus crossFeatureEventBus,
      SessionAppRepository appRepository, MedalsRepository medalsRepository,
      ProfileRepository profileRepository, ProfileViewEntityMapper profileViewEntityMapper,
      StringsProvider stringsProvider, CroutonHost croutonHost, ProfileScreenTracker tracker,
      String identifier, boolean isDeeplink) {
    // The eight dependencies come first in field order, then identifier and isDeeplink last,
    // matching the constructor's parameter order.
    return new ProfileViewModel(crossFeatureEventBus, appRepository, medalsRepository, profileRepository, profileViewEntityMapper, stringsProvider, croutonHost, tracker, identifier, isDeeplink);
  }
}
