/*
 * Factory for SessionAppRepository. get() reads the Application provider and passes it to
 * newInstance, which builds the repository over it.
 */
package platform;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the signed-in player's stored identity over the Application.
 */
public final class SessionAppRepository_Factory implements Factory<SessionAppRepository> {
  private final Provider<Application> applicationProvider;

  public SessionAppRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SessionAppRepository get() {
    // Each call makes a new repository. Keeping one per session, as @SessionScope asks, is up to
    // whatever holds this factory.
    return newInstance(applicationProvider.get());
  }

  public static SessionAppRepository_Factory create(Provider<Application> applicationProvider) {
    return new SessionAppRepository_Factory(applicationProvider);
  }

  public static SessionAppRepository newInstance(Application application) {
    return new SessionAppRepository(application);
  }
}
