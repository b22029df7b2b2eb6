/*
 * Fills ResetPasswordActivity's viewModelFactory field: injectMembers takes a value from the
 * provider on each call and hands it to the static injectViewModelFactory, which assigns it.
 */
package app.cranberry.main.reset_password;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns ResetPasswordActivity's injected field directly.
 */
public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<ResetPasswordViewModel.Factory> viewModelFactoryProvider;

  public ResetPasswordActivity_MembersInjector(
      Provider<ResetPasswordViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(
      Provider<ResetPasswordViewModel.Factory> viewModelFactoryProvider) {
    return new ResetPasswordActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    // Reads the provider at each injection, so each activity instance gets what the provider
    // yields at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ResetPasswordActivity instance,
      ResetPasswordViewModel.Factory viewModelFactory) {
    // Writes the lateinit field directly, which needs it to be non-private.
    instance.viewModelFactory = viewModelFactory;
  }
}
