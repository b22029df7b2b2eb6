/*
 * Injects ProfileCodeActivity's lateinit viewModelFactory from a provider of
 * ProfileCodeViewModel.Factory. injectMembers reads the provider on each call and passes the
 * result to the static injectViewModelFactory, which assigns the field directly.
 * ProfileCodeComponent.inject is the route by which the activity reaches this code.
 */
package app.cranberry.main.profile_code;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns ProfileCodeActivity's injected field directly.
 */
public final class ProfileCodeActivity_MembersInjector implements MembersInjector<ProfileCodeActivity> {
  private final Provider<ProfileCodeViewModel.Factory> viewModelFactoryProvider;

  public ProfileCodeActivity_MembersInjector(
      Provider<ProfileCodeViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProfileCodeActivity> create(
      Provider<ProfileCodeViewModel.Factory> viewModelFactoryProvider) {
    return new ProfileCodeActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileCodeActivity instance) {
    // Reading the provider here means each activity instance is injected with whatever factory the
    // provider returns at that time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ProfileCodeActivity instance,
      ProfileCodeViewModel.Factory viewModelFactory) {
    // A direct write to the lateinit field; once it is set, reading viewModelFactory no longer
    // throws.
    instance.viewModelFactory = viewModelFactory;
  }
}
