/*
 * Injects MedalActivity's view-model factory. injectMembers fetches a factory from the provider
 * and passes it to the static helper, which writes the public lateinit field directly.
 */
package app.cranberry.main.medal;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns MedalActivity's injected field directly.
 */
public final class MedalActivity_MembersInjector implements MembersInjector<MedalActivity> {
  private final Provider<MedalViewModel.Factory> viewModelFactoryProvider;

  public MedalActivity_MembersInjector(
      Provider<MedalViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MedalActivity> create(
      Provider<MedalViewModel.Factory> viewModelFactoryProvider) {
    return new MedalActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MedalActivity instance) {
    // The provider is asked again on each injection, so each activity instance gets whatever the
    // provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MedalActivity instance,
      MedalViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
