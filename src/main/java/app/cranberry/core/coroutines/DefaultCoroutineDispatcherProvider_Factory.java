/*
 * Hands out new DefaultCoroutineDispatcherProvider objects. The factory needs no inputs, so a
 * single lazily created instance is reused by every create call.
 */
package app.cranberry.core.coroutines;

import dagger.internal.Factory;

public final class DefaultCoroutineDispatcherProvider_Factory implements Factory<DefaultCoroutineDispatcherProvider> {
  public static DefaultCoroutineDispatcherProvider_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static DefaultCoroutineDispatcherProvider newInstance() {
    return new DefaultCoroutineDispatcherProvider();
  }

  @Override
  public DefaultCoroutineDispatcherProvider get() {
    return newInstance();
  }

  /**
   * The holder class is initialised only when getInstance is first called, and JVM class
   * initialisation runs once even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final DefaultCoroutineDispatcherProvider_Factory INSTANCE = new DefaultCoroutineDispatcherProvider_Factory();

    static DefaultCoroutineDispatcherProvider_Factory getInstance() {
      return INSTANCE;
    }
  }
}
