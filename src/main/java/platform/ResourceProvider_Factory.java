package platform;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the signed-in player's stored identity over the Application.
 */
public final class ResourceProvider_Factory implements Factory<ResourceProvider> {
  private final Provider<Application> applicationProvider;

  public ResourceProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ResourceProvider get() {
    return newInstance(applicationProvider.get());
  }

  public static ResourceProvider_Factory create(Provider<Application> applicationProvider) {
    return new ResourceProvider_Factory(applicationProvider);
  }

  public static ResourceProvider newInstance(Application application) {
    return new ResourceProvider(application);
  }
}
