package app.cranberry.core.navigation;

import android.app.Application;

import binding.StatisticView;

import supply.InstanceSupplier;

/**
 * Builds the current activity provider from the supplied Application.
 */
public final class CurrentActivityProvider_Factory implements StatisticView<CurrentActivityProvider> {
  private final InstanceSupplier<Application> applicationProvider;

  public CurrentActivityProvider_Factory(InstanceSupplier<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static CurrentActivityProvider_Factory create(InstanceSupplier<Application> applicationProvider) {
    return new CurrentActivityProvider_Factory(applicationProvider);
  }

  public static CurrentActivityProvider newInstance(Application application) {
    return new CurrentActivityProvider(application);
  }

  @Override
  public CurrentActivityProvider get() {
    // The application is read on each call, and every get yields a separate provider.
    return newInstance(applicationProvider.get());
  }
}
