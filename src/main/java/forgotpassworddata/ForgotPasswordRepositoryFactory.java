/*
 * Builds a ForgotPasswordRepository from a coroutine dispatcher provider and the forgot-password
 * Retrofit service. The constructor or create() keeps both providers. Every get() reads each
 * provider once and passes the results to newInstance, which calls the repository constructor in
 * the same order. Whether repeated calls share one service depends on the service provider's
 * binding.
 */
package forgotpassworddata;

import app.cranberry.core.coroutines.CoroutineDispatcherProvider;
import app.cranberry.forgot_password.api.ForgotPasswordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ForgotPasswordRepository from the dispatcher provider and the forgot-password service.
 */
public final class ForgotPasswordRepositoryFactory implements Factory<ForgotPasswordRepository> {
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  private final Provider<ForgotPasswordService> forgotPasswordServiceProvider;

  public ForgotPasswordRepositoryFactory(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<ForgotPasswordService> forgotPasswordServiceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.forgotPasswordServiceProvider = forgotPasswordServiceProvider;
  }

  @Override
  public ForgotPasswordRepository get() {
    // The dispatcher provider comes first, then the service. Nothing is cached in this factory, so
    // each call makes a new repository.
    return newInstance(dispatcherProvider.get(), forgotPasswordServiceProvider.get());
  }

  public static ForgotPasswordRepositoryFactory create(
      Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<ForgotPasswordService> forgotPasswordServiceProvider) {
    return new ForgotPasswordRepositoryFactory(dispatcherProvider, forgotPasswordServiceProvider);
  }

  public static ForgotPasswordRepository newInstance(CoroutineDispatcherProvider dispatcherProvider,
      ForgotPasswordService forgotPasswordService) {
    return new ForgotPasswordRepository(dispatcherProvider, forgotPasswordService);
  }
}
