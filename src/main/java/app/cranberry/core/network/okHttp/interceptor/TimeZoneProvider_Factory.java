/*
 * Supplies TimeZoneProvider objects, which need no dependencies. The factory itself is shared
 * through a holder class, but each get() constructs a new TimeZoneProvider.
 */
package app.cranberry.core.network.okHttp.interceptor;

import dagger.internal.Factory;

public final class TimeZoneProvider_Factory implements Factory<TimeZoneProvider> {
  public static TimeZoneProvider_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static TimeZoneProvider newInstance() {
    return new TimeZoneProvider();
  }

  @Override
  public TimeZoneProvider get() {
    // A new TimeZoneProvider is created per call. Only the factory object is shared, not its
    // product.
    return newInstance();
  }

  /**
   * The holder class is initialized on first use, so the single factory object is created once and
   * reused by every create call.
   */
  private static final class InstanceHolder {
    private static final TimeZoneProvider_Factory INSTANCE = new TimeZoneProvider_Factory();

    static TimeZoneProvider_Factory getInstance() {
      return INSTANCE;
    }
  }
}
