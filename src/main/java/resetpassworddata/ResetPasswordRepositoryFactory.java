/*
 * Implements Dagger's Factory for ResetPasswordRepository: get() reads the dispatcher provider and
 * the service provider once each and passes the two values to newInstance, which calls the
 * constructor. The graph can call create to wrap providers, or newInstance directly when it
 * already holds both values. No result is cached, so every get() builds a new repository.
 */
package resetpassworddata;

import app.cranberry.core.coroutines.CoroutineDispatcherProvider;
import app.cranberry.main.reset_password.api.ResetPasswordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ResetPasswordRepository from the dispatcher provider and the reset-password service.
 */
public final class ResetPasswordRepositoryFactory implements Factory<ResetPasswordRepository> {
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  private final Provider<ResetPasswordService> resetPasswordServiceProvider;

  public ResetPasswordRepositoryFactory(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<ResetPasswordService> resetPasswordServiceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.resetPasswordServiceProvider = resetPasswordServiceProvider;
  }

  @Override
  public ResetPasswordRepository get() {
    return newInstance(dispatcherProvider.get(), resetPasswordServiceProvider.get());
  }

  public static ResetPasswordRepositoryFactory create(
      Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<ResetPasswordService> resetPasswordServiceProvider) {
    return new ResetPasswordRepositoryFactory(dispatcherProvider, resetPasswordServiceProvider);
  }

  /**
   * Arguments go to the constructor as given, dispatcher provider first and service second.
   */
  public static ResetPasswordRepository newInstance(CoroutineDispatcherProvider dispatcherProvider,
      ResetPasswordService resetPasswordService) {
    return new ResetPasswordRepository(dispatcherProvider, resetPasswordService);
  }
}
