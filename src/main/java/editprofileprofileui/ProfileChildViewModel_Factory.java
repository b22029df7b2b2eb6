/*
 * Supplies the profile child view model of the edit-profile screen. get() reads the edit-profile
 * repository, cross-feature event bus, crouton host and image provider from their providers.
 * newInstance hands them, in that order, to the ProfileChildViewModel constructor. create() and
 * the constructor only store the providers.
 */
package editprofileprofileui;

import app.cranberry.core.crossfeature.CrossFeatureEventBus;
import app.cranberry.core.image.ImageProvider;
import app.cranberry.main.edit_profile.api.EditProfileRepository;
import app.cranberry.main.edit_profile.profile.ProfileChildViewModel;

import common.CroutonHost;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new profile child on every get().
 */
public final class ProfileChildViewModel_Factory implements Factory<ProfileChildViewModel> {
  private final Provider<EditProfileRepository> editProfileRepositoryProvider;

  private final Provider<CrossFeatureEventBus> crossFeatureEventBusProvider;

  private final Provider<CroutonHost> croutonHostProvider;

  /**
   * The wildcard type lets the graph pass a provider of any ImageProvider subtype; get() then
   * returns that subtype, which newInstance accepts as an ImageProvider.
   */
  private final Provider<? extends ImageProvider> imageProvider;

  public ProfileChildViewModel_Factory(Provider<EditProfileRepository> editProfileRepositoryProvider,
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<CroutonHost> croutonHostProvider, Provider<? extends ImageProvider> imageProvider) {
    this.editProfileRepositoryProvider = editProfileRepositoryProvider;
    this.crossFeatureEventBusProvider = crossFeatureEventBusProvider;
    this.croutonHostProvider = croutonHostProvider;
    this.imageProvider = imageProvider;
  }

  @Override
  public ProfileChildViewModel get() {
    // All four providers are read on each call, so the child sees the graph's current instances;
    // whether those are shared is decided where the providers come from.
    return newInstance(editProfileRepositoryProvider.get(), crossFeatureEventBusProvider.get(), croutonHostProvider.get(), imageProvider.get());
  }

  public static ProfileChildViewModel_Factory create(
      Provider<EditProfileRepository> editProfileRepositoryProvider,
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<CroutonHost> croutonHostProvider, Provider<? extends ImageProvider> imageProvider) {
    return new ProfileChildViewModel_Factory(editProfileRepositoryProvider, crossFeatureEventBusProvider, croutonHostProvider, imageProvider);
  }

  /**
   * Static, so callers with the dependencies in hand can skip the providers; the argument order
   * matches the constructor.
   */
  public static ProfileChildViewModel newInstance(EditProfileRepository editProfileRepository,
      CrossFeatureEventBus crossFeatureEventBus, CroutonHost croutonHost,
      ImageProvider imageProvider) {
    return new ProfileChildViewModel(editProfileRepository, crossFeatureEventBus, croutonHost, imageProvider);
  }
}
