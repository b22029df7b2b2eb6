/*
 * Injects PublicProfileActivity's viewModelFactory field from a provider of
 * PublicProfileViewModel.Factory. injectMembers reads the provider once per call and delegates to
 * the static injectViewModelFactory, which writes the field directly. That direct write only
 * compiles because the field is visible from this package.
 */
package app.cranberry.main.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns PublicProfileActivity's injected field directly.
 */
public final class PublicProfileActivity_MembersInjector implements MembersInjector<PublicProfileActivity> {
  private final Provider<PublicProfileViewModel.Factory> viewModelFactoryProvider;

  public PublicProfileActivity_MembersInjector(
      Provider<PublicProfileViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PublicProfileActivity> create(
      Provider<PublicProfileViewModel.Factory> viewModelFactoryProvider) {
    return new PublicProfileActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PublicProfileActivity instance) {
    // Each injection asks the provider again, so two activities may receive different factory
    // instances depending on the provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PublicProfileActivity instance,
      PublicProfileViewModel.Factory viewModelFactory) {
    // A plain field assignment; calling it again replaces the earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
