/*
 * Dagger members injector for LoginSignupActivity. It holds a provider for the view model factory.
 * On injectMembers it takes a value from that provider and writes it into the activity's
 * viewModelFactory field. The static injectViewModelFactory sets the same field from a value the
 * caller already has.
 */
package app.cranberry.login_signup;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns LoginSignupActivity's injected field directly.
 */
public final class LoginSignupActivity_MembersInjector implements MembersInjector<LoginSignupActivity> {
  private final Provider<LoginSignupViewModel.Factory> viewModelFactoryProvider;

  public LoginSignupActivity_MembersInjector(
      Provider<LoginSignupViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LoginSignupActivity> create(
      Provider<LoginSignupViewModel.Factory> viewModelFactoryProvider) {
    return new LoginSignupActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LoginSignupActivity instance) {
    // Provider.get is called on every injection, so whether each activity gets a new factory
    // depends on how the binding is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LoginSignupActivity instance,
      LoginSignupViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
