/*
 * Factory for PreferencesStorage. get() reads the Application provider and passes it to
 * newInstance, which builds the storage over it.
 */
package platform;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the app's stored preferences over the Application.
 */
public final class PreferencesStorage_Factory implements Factory<PreferencesStorage> {
  private final Provider<Application> applicationProvider;

  public PreferencesStorage_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferencesStorage get() {
    // Each call makes a new PreferencesStorage. Sharing one per session is left to whatever holds
    // this factory.
    return newInstance(applicationProvider.get());
  }

  public static PreferencesStorage_Factory create(Provider<Application> applicationProvider) {
    return new PreferencesStorage_Factory(applicationProvider);
  }

  public static PreferencesStorage newInstance(Application application) {
    return new PreferencesStorage(application);
  }
}
