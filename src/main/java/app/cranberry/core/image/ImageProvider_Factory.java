/*
 * Builds an ImageProvider from the Application supplied by the injected provider, creating a new
 * ImageProvider on each get.
 */
package app.cranberry.core.image;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageProvider_Factory implements Factory<ImageProvider> {
  private final Provider<Application> applicationProvider;

  public ImageProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static ImageProvider_Factory create(Provider<Application> applicationProvider) {
    return new ImageProvider_Factory(applicationProvider);
  }

  public static ImageProvider newInstance(Application application) {
    return new ImageProvider(application);
  }

  @Override
  public ImageProvider get() {
    // The Application is looked up at each get, so constructing this factory only stores the
    // provider and asks it for nothing.
    return newInstance(applicationProvider.get());
  }
}
