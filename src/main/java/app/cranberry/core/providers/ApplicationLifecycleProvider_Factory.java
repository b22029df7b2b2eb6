/*
 * Creates ApplicationLifecycleProvider objects, which take no arguments.
 */
package app.cranberry.core.providers;

import dagger.internal.Factory;

public final class ApplicationLifecycleProvider_Factory implements Factory<ApplicationLifecycleProvider> {
  /**
   * A single factory is held in a nested class, so it is built only when first requested.
   */
  public static ApplicationLifecycleProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplicationLifecycleProvider newInstance() {
    return new ApplicationLifecycleProvider();
  }

  @Override
  public ApplicationLifecycleProvider get() {
    // Each call makes a new provider, but every one delegates to the same process-wide lifecycle
    // owner.
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final ApplicationLifecycleProvider_Factory INSTANCE = new ApplicationLifecycleProvider_Factory();
  }
}
