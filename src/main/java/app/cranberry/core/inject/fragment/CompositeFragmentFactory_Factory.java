/*
 * Creates a CompositeFragmentFactory from a map that keys Fragment classes to providers of
 * Fragment instances. The map is taken from the injected provider on every get.
 */
package app.cranberry.core.inject.fragment;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class CompositeFragmentFactory_Factory implements Factory<CompositeFragmentFactory> {
  /**
   * The map's values are providers rather than Fragment objects, and this factory never calls
   * them, so it never builds a Fragment itself.
   */
  private final Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> mapProvider;

  public CompositeFragmentFactory_Factory(
      Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  public static CompositeFragmentFactory_Factory create(
      Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> mapProvider) {
    return new CompositeFragmentFactory_Factory(mapProvider);
  }

  public static CompositeFragmentFactory newInstance(
      Map<Class<? extends Fragment>, Provider<Fragment>> map) {
    return new CompositeFragmentFactory(map);
  }

  @Override
  public CompositeFragmentFactory get() {
    return newInstance(mapProvider.get());
  }
}
