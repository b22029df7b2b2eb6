package mapping;

import dagger.internal.Factory;

import javax.inject.Provider;

import platform.ResourceProvider;

/**
 * Builds a new invite view-entity mapper on every get(), over the session's stored identity.
 */
public final class UserViewEntityMapper_Factory implements Factory<UserViewEntityMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  public UserViewEntityMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public UserViewEntityMapper get() {
    return newInstance(resourceProvider.get());
  }

  public static UserViewEntityMapper_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new UserViewEntityMapper_Factory(resourceProvider);
  }

  public static UserViewEntityMapper newInstance(ResourceProvider resourceProvider) {
    return new UserViewEntityMapper(resourceProvider);
  }
}
