/*
 * Builds ProfileFragment instances for Dagger, giving each one the ProfileViewModel.Factory taken
 * from the provider at the time get is called. create wraps a provider in a new factory, and
 * newInstance is the plain constructor call that get delegates to.
 */
package app.cranberry.main.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ProfileFragment with the view model's assisted factory.
 */
public final class ProfileFragment_Factory implements Factory<ProfileFragment> {
  private final Provider<ProfileViewModel.Factory> viewModelFactoryProvider;

  public ProfileFragment_Factory(Provider<ProfileViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ProfileFragment get() {
    // The provider is read on each call, so every fragment gets whatever factory instance the
    // provider returns at that moment.
    return newInstance(viewModelFactoryProvider.get());
  }

  public static ProfileFragment_Factory create(
      Provider<ProfileViewModel.Factory> viewModelFactoryProvider) {
    return new ProfileFragment_Factory(viewModelFactoryProvider);
  }

  public static ProfileFragment newInstance(ProfileViewModel.Factory viewModelFactory) {
    return new ProfileFragment(viewModelFactory);
  }
}
