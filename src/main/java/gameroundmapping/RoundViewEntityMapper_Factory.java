/*
 * Supplies RoundViewEntityMapper instances to the dependency graph. Each get() reads the
 * SessionAppRepository provider and passes that value to the constructor. create() wraps a
 * provider, and newInstance() builds a mapper directly from a repository the caller already holds,
 * without going through any provider.
 */
package gameroundmapping;

import dagger.internal.Factory;

import javax.inject.Provider;

import platform.SessionAppRepository;

/**
 * Builds the round's view-entity mapper.
 */
public final class RoundViewEntityMapper_Factory implements Factory<RoundViewEntityMapper> {
  private final Provider<SessionAppRepository> appRepositoryProvider;

  public RoundViewEntityMapper_Factory(Provider<SessionAppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public RoundViewEntityMapper get() {
    return newInstance(appRepositoryProvider.get());
  }

  public static RoundViewEntityMapper_Factory create(Provider<SessionAppRepository> appRepositoryProvider) {
    return new RoundViewEntityMapper_Factory(appRepositoryProvider);
  }

  public static RoundViewEntityMapper newInstance(SessionAppRepository appRepository) {
    return new RoundViewEntityMapper(appRepository);
  }
}
