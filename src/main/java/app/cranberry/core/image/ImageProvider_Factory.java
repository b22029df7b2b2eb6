package app.cranberry.core.image;

import android.app.Application;

import binding.StatisticView;

import supply.InstanceSupplier;

/**
 * Builds an image provider from the supplied Application.
 */
public final class ImageProvider_Factory implements StatisticView<ImageProvider> {
  private final InstanceSupplier<Application> applicationProvider;

  public ImageProvider_Factory(InstanceSupplier<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static ImageProvider_Factory create(InstanceSupplier<Application> applicationProvider) {
    return new ImageProvider_Factory(applicationProvider);
  }

  public static ImageProvider newInstance(Application application) {
    return new ImageProvider(application);
  }

  @Override
  public ImageProvider get() {
    // The application is read from its supplier on each call, and a new provider is made every
    // time.
    return newInstance(applicationProvider.get());
  }
}
