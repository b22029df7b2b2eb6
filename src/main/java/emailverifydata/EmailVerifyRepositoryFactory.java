package emailverifydata;

import app.cranberry.core.coroutines.CoroutineDispatcherProvider;
import app.cranberry.main.email_verify.api.EmailVerifyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for EmailVerifyRepository. Every get() builds a new repository, so any sharing or
 * scoping has to come from whatever wraps this factory.
 */
public final class EmailVerifyRepositoryFactory implements Factory<EmailVerifyRepository> {
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  private final Provider<EmailVerifyService> emailVerifyApiProvider;

  public EmailVerifyRepositoryFactory(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<EmailVerifyService> emailVerifyApiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.emailVerifyApiProvider = emailVerifyApiProvider;
  }

  public static EmailVerifyRepositoryFactory create(
      Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<EmailVerifyService> emailVerifyApiProvider) {
    return new EmailVerifyRepositoryFactory(dispatcherProvider, emailVerifyApiProvider);
  }

  public static EmailVerifyRepository newInstance(CoroutineDispatcherProvider dispatcherProvider,
      EmailVerifyService emailVerifyApi) {
    return new EmailVerifyRepository(dispatcherProvider, emailVerifyApi);
  }

  @Override
  public EmailVerifyRepository get() {
    // Both providers are resolved again on each call, in the repository's constructor order.
    return newInstance(dispatcherProvider.get(), emailVerifyApiProvider.get());
  }
}
