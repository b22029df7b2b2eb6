/*
 * Creates a CompositeViewModelFactory from a map of ViewModel classes to ViewModel providers,
 * reading the map from the injected provider each time get runs.
 */
package app.cranberry.core.inject.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class CompositeViewModelFactory_Factory implements Factory<CompositeViewModelFactory> {
  /**
   * Values in the map are providers, not ViewModel instances, so this factory never builds a
   * ViewModel itself; it only passes the map to the constructor.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

  public CompositeViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  public static CompositeViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    return new CompositeViewModelFactory_Factory(mapProvider);
  }

  public static CompositeViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    return new CompositeViewModelFactory(map);
  }

  @Override
  public CompositeViewModelFactory get() {
    return newInstance(mapProvider.get());
  }
}
