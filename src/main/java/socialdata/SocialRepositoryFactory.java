/*
 * Dagger factory for SocialRepository. get() reads the dispatcher provider and the SocialService
 * provider, in that order, and hands both to newInstance, which calls the repository's
 * constructor. The static create() and newInstance() let graph code build the factory or the
 * repository without an existing instance.
 */
package socialdata;

import app.cranberry.core.coroutines.CoroutineDispatcherProvider;
import app.cranberry.main.social.api.SocialRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SocialRepository from the dispatcher provider and the Social service.
 */
public final class SocialRepositoryFactory implements Factory<SocialRepository> {
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  private final Provider<SocialService> socialServiceProvider;

  public SocialRepositoryFactory(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<SocialService> socialServiceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.socialServiceProvider = socialServiceProvider;
  }

  @Override
  public SocialRepository get() {
    // Both providers are read again on each call, so a new repository is built per call and shares
    // a service only if the service provider returns the same one.
    return newInstance(dispatcherProvider.get(), socialServiceProvider.get());
  }

  public static SocialRepositoryFactory create(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<SocialService> socialServiceProvider) {
    return new SocialRepositoryFactory(dispatcherProvider, socialServiceProvider);
  }

  public static SocialRepository newInstance(CoroutineDispatcherProvider dispatcherProvider,
      SocialService socialService) {
    return new SocialRepository(dispatcherProvider, socialService);
  }
}
