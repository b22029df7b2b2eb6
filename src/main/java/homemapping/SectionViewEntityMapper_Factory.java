/*
 * Turns three providers, for the session repository, the user view mapper and the button mapper,
 * into a Factory of SectionViewEntityMapper. create() or the constructor captures them, get()
 * reads all three and passes them to newInstance(), and newInstance() calls the constructor.
 * FeedViewEntityMapper_Factory also takes a ButtonMapper provider, but whether the two receive the
 * same instance depends on that binding.
 */
package homemapping;

import app.cranberry.main.home.mappers.SectionViewEntityMapper;
import app.mapping.ButtonMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import mapping.UserViewEntityMapper;

import platform.SessionAppRepository;

/**
 * Builds a new Home section mapper on every get().
 */
public final class SectionViewEntityMapper_Factory implements Factory<SectionViewEntityMapper> {
  private final Provider<SessionAppRepository> appRepositoryProvider;

  private final Provider<UserViewEntityMapper> userViewEntityMapperProvider;

  private final Provider<ButtonMapper> buttonMapperProvider;

  public SectionViewEntityMapper_Factory(Provider<SessionAppRepository> appRepositoryProvider,
      Provider<UserViewEntityMapper> userViewEntityMapperProvider,
      Provider<ButtonMapper> buttonMapperProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.userViewEntityMapperProvider = userViewEntityMapperProvider;
    this.buttonMapperProvider = buttonMapperProvider;
  }

  @Override
  public SectionViewEntityMapper get() {
    // Providers are read in the order repository, user mapper, button mapper. If any of them
    // throws, the later ones are skipped and no mapper is returned.
    return newInstance(appRepositoryProvider.get(), userViewEntityMapperProvider.get(), buttonMapperProvider.get());
  }

  public static SectionViewEntityMapper_Factory create(Provider<SessionAppRepository> appRepositoryProvider,
      Provider<UserViewEntityMapper> userViewEntityMapperProvider,
      Provider<ButtonMapper> buttonMapperProvider) {
    return new SectionViewEntityMapper_Factory(appRepositoryProvider, userViewEntityMapperProvider, buttonMapperProvider);
  }

  /**
   * Usable without the graph when the three collaborators already exist.
   */
  public static SectionViewEntityMapper newInstance(SessionAppRepository appRepository,
      UserViewEntityMapper userViewEntityMapper, ButtonMapper buttonMapper) {
    return new SectionViewEntityMapper(appRepository, userViewEntityMapper, buttonMapper);
  }
}
