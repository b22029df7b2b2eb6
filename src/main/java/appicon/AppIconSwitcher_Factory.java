/*
 * Injection factory for AppIconSwitcher: one shared factory instance whose get() builds a fresh
 * AppIconSwitcher on each call, with no dependencies.
 */
package appicon;

import dagger.internal.Factory;

/**
 * Builds a new AppIconSwitcher on every get().
 */
public final class AppIconSwitcher_Factory implements Factory<AppIconSwitcher> {
  private static final AppIconSwitcher_Factory INSTANCE = new AppIconSwitcher_Factory();

  @Override
  public AppIconSwitcher get() {
    return newInstance();
  }

  public static AppIconSwitcher_Factory create() {
    return INSTANCE;
  }

  public static AppIconSwitcher newInstance() {
    return new AppIconSwitcher();
  }
}
