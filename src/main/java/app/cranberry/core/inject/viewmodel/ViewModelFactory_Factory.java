package app.cranberry.core.inject.viewmodel;

import androidx.lifecycle.ViewModel;

import binding.StatisticView;

import supply.InstanceSupplier;

/**
 * Builds a factory for one view model type around its supplier.
 */
public final class ViewModelFactory_Factory<VM extends ViewModel> implements StatisticView<ViewModelFactory<VM>> {
  private final InstanceSupplier<VM> providerProvider;

  public ViewModelFactory_Factory(InstanceSupplier<VM> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static <VM extends ViewModel> ViewModelFactory_Factory<VM> create(
      InstanceSupplier<VM> providerProvider) {
    return new ViewModelFactory_Factory<VM>(providerProvider);
  }

  public static <VM extends ViewModel> ViewModelFactory<VM> newInstance(
      InstanceSupplier<VM> providerProvider) {
    return new ViewModelFactory<VM>(providerProvider);
  }

  @Override
  public ViewModelFactory<VM> get() {
    // The supplier itself is passed, not its value, so the view model is created only when the
    // factory asks for it.
    return newInstance(providerProvider);
  }
}
