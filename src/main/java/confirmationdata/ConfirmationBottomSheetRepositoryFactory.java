/*
 * Supplies the confirmation sheet's repository to the graph. get() pulls the dispatcher provider
 * and the confirmation service from their providers and hands both to newInstance, which calls the
 * repository constructor. Nothing is kept here, so each call yields a new repository. create()
 * only wraps the two providers without reading them.
 */
package confirmationdata;

import app.cranberry.core.coroutines.CoroutineDispatcherProvider;
import app.cranberry.main.confirmation_bottomsheet.api.ConfirmationBottomSheetRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ConfirmationBottomSheetRepository from the dispatcher provider and the service.
 */
public final class ConfirmationBottomSheetRepositoryFactory implements Factory<ConfirmationBottomSheetRepository> {
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  private final Provider<ConfirmationService> confirmationServiceProvider;

  public ConfirmationBottomSheetRepositoryFactory(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<ConfirmationService> confirmationServiceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.confirmationServiceProvider = confirmationServiceProvider;
  }

  @Override
  public ConfirmationBottomSheetRepository get() {
    // Both providers are read on every call, dispatcher first and then service, so a scoped
    // provider hands back a shared instance while an unscoped one builds a new one.
    return newInstance(dispatcherProvider.get(), confirmationServiceProvider.get());
  }

  public static ConfirmationBottomSheetRepositoryFactory create(
      Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<ConfirmationService> confirmationServiceProvider) {
    return new ConfirmationBottomSheetRepositoryFactory(dispatcherProvider, confirmationServiceProvider);
  }

  public static ConfirmationBottomSheetRepository newInstance(
      CoroutineDispatcherProvider dispatcherProvider, ConfirmationService confirmationService) {
    return new ConfirmationBottomSheetRepository(dispatcherProvider, confirmationService);
  }
}
