/*
 * Supplies ConfirmationBottomSheetFragment instances to the dependency graph. get() takes a
 * view-model factory from the held Provider and passes it to newInstance, which calls the
 * fragment's constructor with it. The static create wraps a Provider in this factory.
 */
package app.cranberry.main.confirmation_bottomsheet;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ConfirmationBottomSheetFragment on every get(), with the view model's factory.
 */
public final class ConfirmationBottomSheetFragment_Factory implements Factory<ConfirmationBottomSheetFragment> {
  private final Provider<ConfirmationBottomSheetViewModel.Factory> viewModelFactoryProvider;

  public ConfirmationBottomSheetFragment_Factory(
      Provider<ConfirmationBottomSheetViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ConfirmationBottomSheetFragment get() {
    // The provider is asked again on every call, so each new fragment gets whatever that provider
    // returns at that moment.
    return newInstance(viewModelFactoryProvider.get());
  }

  public static ConfirmationBottomSheetFragment_Factory create(
      Provider<ConfirmationBottomSheetViewModel.Factory> viewModelFactoryProvider) {
    return new ConfirmationBottomSheetFragment_Factory(viewModelFactoryProvider);
  }

  public static ConfirmationBottomSheetFragment newInstance(
      ConfirmationBottomSheetViewModel.Factory viewModelFactory) {
    return new ConfirmationBottomSheetFragment(viewModelFactory);
  }
}
