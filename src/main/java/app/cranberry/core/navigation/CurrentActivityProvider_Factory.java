/*
 * Creates a CurrentActivityProvider from the Application taken from the injected provider,
 * constructing a new CurrentActivityProvider on every get.
 */
package app.cranberry.core.navigation;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentActivityProvider_Factory implements Factory<CurrentActivityProvider> {
  private final Provider<Application> applicationProvider;

  public CurrentActivityProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static CurrentActivityProvider_Factory create(Provider<Application> applicationProvider) {
    return new CurrentActivityProvider_Factory(applicationProvider);
  }

  public static CurrentActivityProvider newInstance(Application application) {
    return new CurrentActivityProvider(application);
  }

  @Override
  public CurrentActivityProvider get() {
    // The Application is fetched at get time rather than stored, so the factory holds only the
    // provider and no other state.
    return newInstance(applicationProvider.get());
  }
}
