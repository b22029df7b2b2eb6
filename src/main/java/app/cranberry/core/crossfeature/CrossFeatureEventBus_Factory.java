/*
 * Supplies CrossFeatureEventBus instances that need no dependencies, reusing one stateless factory
 * held in a nested holder class.
 */
package app.cranberry.core.crossfeature;

import dagger.internal.Factory;

public final class CrossFeatureEventBus_Factory implements Factory<CrossFeatureEventBus> {
  public static CrossFeatureEventBus_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static CrossFeatureEventBus newInstance() {
    return new CrossFeatureEventBus();
  }

  @Override
  public CrossFeatureEventBus get() {
    // Each get constructs a fresh bus, because this factory caches nothing, so two calls never
    // return the same object.
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final CrossFeatureEventBus_Factory INSTANCE = new CrossFeatureEventBus_Factory();

    static CrossFeatureEventBus_Factory getInstance() {
      return INSTANCE;
    }
  }
}
