/*
 * Turns a dispatcher provider and a ProfileService provider into ProfileRepository instances.
 * get() reads both providers and forwards to newInstance, the one place that calls the repository
 * constructor; create() only wraps the providers in a factory.
 */
package profiledata;

import app.cranberry.core.coroutines.CoroutineDispatcherProvider;
import app.cranberry.main.profile.api.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ProfileRepository from the dispatcher provider and the profile service.
 */
public final class ProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  private final Provider<ProfileService> profileServiceProvider;

  public ProfileRepositoryFactory(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<ProfileService> profileServiceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public ProfileRepository get() {
    // A new repository is built on every call, from the dispatcher provider first and then the
    // service, matching the constructor's order.
    return newInstance(dispatcherProvider.get(), profileServiceProvider.get());
  }

  public static ProfileRepositoryFactory create(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<ProfileService> profileServiceProvider) {
    return new ProfileRepositoryFactory(dispatcherProvider, profileServiceProvider);
  }

  public static ProfileRepository newInstance(CoroutineDispatcherProvider dispatcherProvider,
      ProfileService profileService) {
    return new ProfileRepository(dispatcherProvider, profileService);
  }
}
