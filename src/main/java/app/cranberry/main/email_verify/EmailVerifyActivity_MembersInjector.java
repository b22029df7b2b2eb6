/*
 * Injects EmailVerifyActivity by writing its viewModelFactory field. injectMembers asks the held
 * Provider for a factory and hands it to the static injectViewModelFactory, which assigns it. The
 * static create wraps a Provider in a new injector.
 */
package app.cranberry.main.email_verify;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns EmailVerifyActivity's injected field directly.
 */
public final class EmailVerifyActivity_MembersInjector implements MembersInjector<EmailVerifyActivity> {
  private final Provider<EmailVerifyViewModel.Factory> viewModelFactoryProvider;

  public EmailVerifyActivity_MembersInjector(
      Provider<EmailVerifyViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EmailVerifyActivity> create(
      Provider<EmailVerifyViewModel.Factory> viewModelFactoryProvider) {
    return new EmailVerifyActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EmailVerifyActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EmailVerifyActivity instance,
      EmailVerifyViewModel.Factory viewModelFactory) {
    // Direct assignment works because a Kotlin lateinit property exposes its backing field with
    // the setter's visibility.
    instance.viewModelFactory = viewModelFactory;
  }
}
