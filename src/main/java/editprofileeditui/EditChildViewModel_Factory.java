/*
 * Supplies the field-editor child view model of the edit-profile screen. The constructor and
 * create() store the six providers without reading them. get() reads them in the constructor's
 * order: session app repository, edit-profile repository, strings, cross-feature event bus,
 * crouton host and analytics. newInstance then passes them straight to EditChildViewModel.
 */
package editprofileeditui;

import app.cranberry.core.crossfeature.CrossFeatureEventBus;
import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.edit_profile.api.EditProfileRepository;
import app.cranberry.main.edit_profile.edit.EditChildViewModel;

import common.CroutonHost;

import dagger.internal.Factory;

import javax.inject.Provider;

import platform.SessionAppRepository;

import profile.analytics.EditProfileAnalytics;

/**
 * Builds a new field editor child on every get().
 */
public final class EditChildViewModel_Factory implements Factory<EditChildViewModel> {
  private final Provider<SessionAppRepository> appRepositoryProvider;

  private final Provider<EditProfileRepository> editProfileRepositoryProvider;

  private final Provider<StringsProvider> stringsProvider;

  private final Provider<CrossFeatureEventBus> crossFeatureEventBusProvider;

  /**
   * Provides common.CroutonHost, the subtype CroutonHost_Factory produces, so the child shows
   * croutons through the app-wide host.
   */
  private final Provider<CroutonHost> croutonHostProvider;

  /**
   * Named trackingProvider but typed EditProfileAnalytics; it fills the constructor's tracking
   * parameter.
   */
  private final Provider<EditProfileAnalytics> trackingProvider;

  public EditChildViewModel_Factory(Provider<SessionAppRepository> appRepositoryProvider,
      Provider<EditProfileRepository> editProfileRepositoryProvider,
      Provider<StringsProvider> stringsProvider,
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<CroutonHost> croutonHostProvider, Provider<EditProfileAnalytics> trackingProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.editProfileRepositoryProvider = editProfileRepositoryProvider;
    this.stringsProvider = stringsProvider;
    this.crossFeatureEventBusProvider = crossFeatureEventBusProvider;
    this.croutonHostProvider = croutonHostProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public EditChildViewModel get() {
    // Reading a provider may build its dependency, so a failure in any of the six surfaces here
    // rather than at create().
    return newInstance(appRepositoryProvider.get(), editProfileRepositoryProvider.get(), stringsProvider.get(), crossFeatureEventBusProvider.get(), croutonHostProvider.get(), trackingProvider.get());
  }

  public static EditChildViewModel_Factory create(Provider<SessionAppRepository> appRepositoryProvider,
      Provider<EditProfileRepository> editProfileRepositoryProvider,
      Provider<StringsProvider> stringsProvider,
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<CroutonHost> croutonHostProvider, Provider<EditProfileAnalytics> trackingProvider) {
    return new EditChildViewModel_Factory(appRepositoryProvider, editProfileRepositoryProvider, stringsProvider, crossFeatureEventBusProvider, croutonHostProvider, trackingProvider);
  }

  /**
   * Static entry point for callers that already hold the six dependencies; the argument order
   * follows EditChildViewModel's constructor.
   */
  public static EditChildViewModel newInstance(SessionAppRepository appRepository,
      EditProfileRepository editProfileRepository, StringsProvider stringsProvider,
      CrossFeatureEventBus crossFeatureEventBus, CroutonHost croutonHost,
      EditProfileAnalytics tracking) {
    return new EditChildViewModel(appRepository, editProfileRepository, stringsProvider, crossFeatureEventBus, croutonHost, tracking);
  }
}
