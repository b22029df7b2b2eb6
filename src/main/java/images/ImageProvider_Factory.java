/*
 * Binds images.ImageProvider for the graph. get() reads the Application provider and passes it to
 * newInstance(), which calls the constructor. create() only stores the provider, so the
 * Application is not requested until get() runs.
 */
package images;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the picked-image opener over the Application.
 */
public final class ImageProvider_Factory implements Factory<ImageProvider> {
  private final Provider<Application> applicationProvider;

  public ImageProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ImageProvider get() {
    return newInstance(applicationProvider.get());
  }

  public static ImageProvider_Factory create(Provider<Application> applicationProvider) {
    return new ImageProvider_Factory(applicationProvider);
  }

  public static ImageProvider newInstance(Application application) {
    return new ImageProvider(application);
  }
}
