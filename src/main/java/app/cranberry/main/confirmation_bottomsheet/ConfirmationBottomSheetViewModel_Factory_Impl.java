/*
 * Adapts the ConfirmationBottomSheetViewModel.Factory interface onto a delegate factory.
 * create(mode) forwards the caller's mode to delegateFactory.get, which supplies the remaining
 * dependencies. The static create wraps one adapter in an InstanceFactory, so the graph hands out
 * that single instance as the interface's Provider.
 */
package app.cranberry.main.confirmation_bottomsheet;

import app.cranberry.navigation.core.destinations.ConfirmationBottomSheetNavigationDestination;
import confirmationui.ConfirmationBottomSheetViewModel_Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * The view model's assisted factory: the mode comes from the caller, the rest from the graph.
 */
public final class ConfirmationBottomSheetViewModel_Factory_Impl implements ConfirmationBottomSheetViewModel.Factory {
  private final ConfirmationBottomSheetViewModel_Factory delegateFactory;

  /**
   * Package-private, so code outside this package obtains the adapter through the static create.
   */
  ConfirmationBottomSheetViewModel_Factory_Impl(ConfirmationBottomSheetViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConfirmationBottomSheetViewModel create(ConfirmationBottomSheetNavigationDestination.Mode mode) {
    return delegateFactory.get(mode);
  }

  public static Provider<ConfirmationBottomSheetViewModel.Factory> create(
      ConfirmationBottomSheetViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConfirmationBottomSheetViewModel_Factory_Impl(delegateFactory));
  }
}
