/*
 * Dagger factory for SocialComponentViewEntityMapper, fed by a SessionAppRepository provider and a
 * ButtonMapper provider. get() reads both and forwards them to newInstance, which calls the
 * mapper's constructor with the repository first and the button mapper second.
 */
package socialmapping;

import app.cranberry.main.social.mappers.SocialComponentViewEntityMapper;
import app.mapping.ButtonMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import platform.SessionAppRepository;

/**
 * Builds a new chat-list component mapper on every get(), over the session's stored identity.
 */
public final class SocialComponentViewEntityMapper_Factory implements Factory<SocialComponentViewEntityMapper> {
  private final Provider<SessionAppRepository> appRepositoryProvider;

  private final Provider<ButtonMapper> buttonMapperProvider;

  public SocialComponentViewEntityMapper_Factory(Provider<SessionAppRepository> appRepositoryProvider,
      Provider<ButtonMapper> buttonMapperProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.buttonMapperProvider = buttonMapperProvider;
  }

  @Override
  public SocialComponentViewEntityMapper get() {
    // Both providers are read on every call, so this factory caches no mapper; any sharing comes
    // from how the providers themselves are scoped.
    return newInstance(appRepositoryProvider.get(), buttonMapperProvider.get());
  }

  public static SocialComponentViewEntityMapper_Factory create(
      Provider<SessionAppRepository> appRepositoryProvider, Provider<ButtonMapper> buttonMapperProvider) {
    return new SocialComponentViewEntityMapper_Factory(appRepositoryProvider, buttonMapperProvider);
  }

  public static SocialComponentViewEntityMapper newInstance(SessionAppRepository appRepository,
      ButtonMapper buttonMapper) {
    return new SocialComponentViewEntityMapper(appRepository, buttonMapper);
  }
}
