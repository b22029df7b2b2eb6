package app.cranberry.core.inject.viewmodel;

import androidx.lifecycle.ViewModel;

import binding.StatisticView;

import java.util.Map;

import supply.InstanceSupplier;

/**
 * Builds the composite view model factory from a map keyed by view model class.
 */
public final class CompositeViewModelFactory_Factory implements StatisticView<CompositeViewModelFactory> {
  private final InstanceSupplier<Map<Class<? extends ViewModel>, InstanceSupplier<ViewModel>>> mapProvider;

  public CompositeViewModelFactory_Factory(
      InstanceSupplier<Map<Class<? extends ViewModel>, InstanceSupplier<ViewModel>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  public static CompositeViewModelFactory_Factory create(
      InstanceSupplier<Map<Class<? extends ViewModel>, InstanceSupplier<ViewModel>>> mapProvider) {
    return new CompositeViewModelFactory_Factory(mapProvider);
  }

  /**
   * Values are suppliers, so view models are created only when requested, not when the map is
   * built.
   */
  public static CompositeViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, InstanceSupplier<ViewModel>> map) {
    return new CompositeViewModelFactory(map);
  }

  @Override
  public CompositeViewModelFactory get() {
    // The map is fetched from its supplier on each get, so a new factory is built per call.
    return newInstance(mapProvider.get());
  }
}
