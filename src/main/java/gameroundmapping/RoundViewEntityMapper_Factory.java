package gameroundmapping;

import dagger.internal.Factory;

import javax.inject.Provider;

import platform.SessionAppRepository;

/**
 * Builds the round's view-entity mapper.
 */
public final class RoundViewEntityMapper_Factory implements Factory<RoundViewEntityMapper> {
  private final Provider<SessionAppRepository> resourceProvider;

  public RoundViewEntityMapper_Factory(Provider<SessionAppRepository> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public RoundViewEntityMapper get() {
    return newInstance(resourceProvider.get());
  }

  public static RoundViewEntityMapper_Factory create(Provider<SessionAppRepository> resourceProvider) {
    return new RoundViewEntityMapper_Factory(resourceProvider);
  }

  public static RoundViewEntityMapper newInstance(SessionAppRepository resourceProvider) {
    return new RoundViewEntityMapper(resourceProvider);
  }
}
