/*
 * Holds one provider of the session's stored identity. get() reads it and passes the result to
 * newInstance, which wraps it in a UserViewEntityMapper. create() is how the graph builds this
 * factory.
 */
package mapping;

import dagger.internal.Factory;

import javax.inject.Provider;

import platform.SessionAppRepository;

/**
 * Builds a new invite view-entity mapper on every get(), over the session's stored identity.
 */
public final class UserViewEntityMapper_Factory implements Factory<UserViewEntityMapper> {
  private final Provider<SessionAppRepository> appRepositoryProvider;

  public UserViewEntityMapper_Factory(Provider<SessionAppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public UserViewEntityMapper get() {
    // The repository is read again on each call, so whether mappers share one repository depends
    // only on how that provider is scoped.
    return newInstance(appRepositoryProvider.get());
  }

  public static UserViewEntityMapper_Factory create(Provider<SessionAppRepository> appRepositoryProvider) {
    return new UserViewEntityMapper_Factory(appRepositoryProvider);
  }

  public static UserViewEntityMapper newInstance(SessionAppRepository appRepository) {
    return new UserViewEntityMapper(appRepository);
  }
}
