/*
 * Builds SessionManager instances. The Application is taken from the provider only when get() is
 * called, not when the factory is constructed.
 */
package app.cranberry.core.network.session;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SessionManager around the supplied Application.
 */
public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<Application> applicationProvider;

  public SessionManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static SessionManager_Factory create(Provider<Application> applicationProvider) {
    return new SessionManager_Factory(applicationProvider);
  }

  /**
   * Lets callers that already hold an Application skip the provider.
   */
  public static SessionManager newInstance(Application application) {
    return new SessionManager(application);
  }

  @Override
  public SessionManager get() {
    // Each call returns a new SessionManager. All of them use the same SESSION preferences file,
    // so they see the same token and user id.
    return newInstance(applicationProvider.get());
  }
}
