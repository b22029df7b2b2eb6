/*
 * Builds StringsProvider instances, asking the supplied provider for the Application each time one
 * is needed.
 */
package app.cranberry.core.text;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a StringsProvider around the supplied Application.
 */
public final class StringsProvider_Factory implements Factory<StringsProvider> {
  /**
   * The provider is held rather than resolved, so the Application is fetched only inside get().
   */
  private final Provider<Application> applicationProvider;

  public StringsProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static StringsProvider_Factory create(Provider<Application> applicationProvider) {
    return new StringsProvider_Factory(applicationProvider);
  }

  public static StringsProvider newInstance(Application application) {
    return new StringsProvider(application);
  }

  @Override
  public StringsProvider get() {
    // Each call builds a new StringsProvider. Instances hold nothing beyond the Application, so
    // separate ones behave alike.
    return newInstance(applicationProvider.get());
  }
}
