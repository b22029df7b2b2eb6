package gameroundmapping;

import dagger.internal.Factory;

import javax.inject.Provider;

import platform.ResourceProvider;

/**
 * Builds the round's view-entity mapper.
 */
public final class RoundViewEntityMapper_Factory implements Factory<RoundViewEntityMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  public RoundViewEntityMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public RoundViewEntityMapper get() {
    return newInstance(resourceProvider.get());
  }

  public static RoundViewEntityMapper_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new RoundViewEntityMapper_Factory(resourceProvider);
  }

  public static RoundViewEntityMapper newInstance(ResourceProvider resourceProvider) {
    return new RoundViewEntityMapper(resourceProvider);
  }
}
