package mapping;

import dagger.internal.Factory;

import javax.inject.Provider;

import platform.SessionAppRepository;

/**
 * Builds a new invite view-entity mapper on every get(), over the session's stored identity.
 */
public final class UserViewEntityMapper_Factory implements Factory<UserViewEntityMapper> {
  private final Provider<SessionAppRepository> resourceProvider;

  public UserViewEntityMapper_Factory(Provider<SessionAppRepository> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public UserViewEntityMapper get() {
    return newInstance(resourceProvider.get());
  }

  public static UserViewEntityMapper_Factory create(Provider<SessionAppRepository> resourceProvider) {
    return new UserViewEntityMapper_Factory(resourceProvider);
  }

  public static UserViewEntityMapper newInstance(SessionAppRepository resourceProvider) {
    return new UserViewEntityMapper(resourceProvider);
  }
}
