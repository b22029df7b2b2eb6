/*
 * Builds a ViewModelFactory for a given ViewModel type VM around a provider of VM, producing a new
 * ViewModelFactory on each get.
 */
package app.cranberry.core.inject.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory_Factory<VM extends ViewModel> implements Factory<ViewModelFactory<VM>> {
  private final Provider<VM> providerProvider;

  public ViewModelFactory_Factory(Provider<VM> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static <VM extends ViewModel> ViewModelFactory_Factory<VM> create(
      Provider<VM> providerProvider) {
    return new ViewModelFactory_Factory<VM>(providerProvider);
  }

  public static <VM extends ViewModel> ViewModelFactory<VM> newInstance(
      Provider<VM> providerProvider) {
    return new ViewModelFactory<VM>(providerProvider);
  }

  @Override
  public ViewModelFactory<VM> get() {
    // The provider itself is passed, not providerProvider.get(), so no VM is created when this
    // factory builds the ViewModelFactory.
    return newInstance(providerProvider);
  }
}
