/*
 * Creates AppCheckProvider objects, which take no arguments.
 */
package app.cranberry.core.network.session;

import dagger.internal.Factory;

public final class AppCheckProvider_Factory implements Factory<AppCheckProvider> {
  /**
   * One shared factory is built lazily by the holder class on first use.
   */
  public static AppCheckProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppCheckProvider newInstance() {
    return new AppCheckProvider();
  }

  @Override
  public AppCheckProvider get() {
    // Each call builds a new AppCheckProvider, whose token is still null.
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final AppCheckProvider_Factory INSTANCE = new AppCheckProvider_Factory();
  }
}
