/*
 * Turns two providers into ProfileCodeRepository instances. The constructor stores the providers,
 * and get() reads each one and passes both results to newInstance, which calls the repository
 * constructor. create() is the static entry point that wraps the providers, and newInstance builds
 * from ready instances when no providers are involved.
 */
package profilecodedata;

import app.cranberry.core.coroutines.CoroutineDispatcherProvider;
import app.cranberry.main.profile_code.api.ProfileCodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ProfileCodeRepository from the dispatcher provider and the profile code service.
 */
public final class ProfileCodeRepositoryFactory implements Factory<ProfileCodeRepository> {
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  private final Provider<ProfileCodeService> serviceProvider;

  public ProfileCodeRepositoryFactory(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<ProfileCodeService> serviceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProfileCodeRepository get() {
    // Both providers are read on every call, so a repository is built from what they hold at that
    // moment.
    return newInstance(dispatcherProvider.get(), serviceProvider.get());
  }

  public static ProfileCodeRepositoryFactory create(
      Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<ProfileCodeService> serviceProvider) {
    return new ProfileCodeRepositoryFactory(dispatcherProvider, serviceProvider);
  }

  public static ProfileCodeRepository newInstance(CoroutineDispatcherProvider dispatcherProvider,
      ProfileCodeService service) {
    return new ProfileCodeRepository(dispatcherProvider, service);
  }
}
