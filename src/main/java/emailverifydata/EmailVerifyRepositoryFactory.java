/*
 * Supplies EmailVerifyRepository instances to Dagger by taking a CoroutineDispatcherProvider and
 * an EmailVerifyService from their providers and passing both to the repository constructor.
 * create() only wraps the two providers, while get() resolves them and delegates to newInstance(),
 * which callers that already hold the concrete dependencies can use directly.
 */
package emailverifydata;

import app.cranberry.core.coroutines.CoroutineDispatcherProvider;
import app.cranberry.main.email_verify.api.EmailVerifyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailVerifyRepositoryFactory implements Factory<EmailVerifyRepository> {
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  private final Provider<EmailVerifyService> emailVerifyServiceProvider;

  public EmailVerifyRepositoryFactory(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<EmailVerifyService> emailVerifyServiceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.emailVerifyServiceProvider = emailVerifyServiceProvider;
  }

  public static EmailVerifyRepositoryFactory create(
      Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<EmailVerifyService> emailVerifyServiceProvider) {
    return new EmailVerifyRepositoryFactory(dispatcherProvider, emailVerifyServiceProvider);
  }

  public static EmailVerifyRepository newInstance(CoroutineDispatcherProvider dispatcherProvider,
      EmailVerifyService emailVerifyService) {
    return new EmailVerifyRepository(dispatcherProvider, emailVerifyService);
  }

  @Override
  public EmailVerifyRepository get() {
    // Each call resolves both providers again and builds a new repository, so whether the
    // dependencies are shared depends on how those providers are scoped.
    return newInstance(dispatcherProvider.get(), emailVerifyServiceProvider.get());
  }
}
