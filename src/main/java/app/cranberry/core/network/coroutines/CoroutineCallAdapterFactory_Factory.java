/*
 * Hands out new CoroutineCallAdapterFactory objects. With no inputs, the factory keeps no state,
 * and one instance held in a lazily initialised holder answers every create call.
 */
package app.cranberry.core.network.coroutines;

import dagger.internal.Factory;

public final class CoroutineCallAdapterFactory_Factory implements Factory<CoroutineCallAdapterFactory> {
  public static CoroutineCallAdapterFactory_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static CoroutineCallAdapterFactory newInstance() {
    // The no-argument constructor cannot return null, so no null check is applied to the result.
    return new CoroutineCallAdapterFactory();
  }

  @Override
  public CoroutineCallAdapterFactory get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final CoroutineCallAdapterFactory_Factory INSTANCE = new CoroutineCallAdapterFactory_Factory();

    static CoroutineCallAdapterFactory_Factory getInstance() {
      return INSTANCE;
    }
  }
}
