/*
 * Supplies ProfileViewEntityMapper objects built from a ButtonMapper and a MedalEntityMapper.
 * get() reads both providers and forwards to newInstance, which constructs the mapper; create()
 * wraps the providers in a new factory.
 */
package profilemapping;

import app.cranberry.main.profile.mappers.ProfileViewEntityMapper;
import app.mapping.ButtonMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import medals.MedalEntityMapper;

/**
 * Builds a ProfileViewEntityMapper from the button and medal mappers.
 */
public final class ProfileViewEntityMapper_Factory implements Factory<ProfileViewEntityMapper> {
  private final Provider<ButtonMapper> buttonMapperProvider;

  /**
   * The wildcard lets a provider of any MedalEntityMapper subtype be passed in; get() still hands
   * the result on as a plain MedalEntityMapper.
   */
  private final Provider<? extends MedalEntityMapper> medalEntityMapperProvider;

  public ProfileViewEntityMapper_Factory(Provider<ButtonMapper> buttonMapperProvider,
      Provider<? extends MedalEntityMapper> medalEntityMapperProvider) {
    this.buttonMapperProvider = buttonMapperProvider;
    this.medalEntityMapperProvider = medalEntityMapperProvider;
  }

  @Override
  public ProfileViewEntityMapper get() {
    // Each call yields a new mapper.
    return newInstance(buttonMapperProvider.get(), medalEntityMapperProvider.get());
  }

  public static ProfileViewEntityMapper_Factory create(Provider<ButtonMapper> buttonMapperProvider,
      Provider<? extends MedalEntityMapper> medalEntityMapperProvider) {
    return new ProfileViewEntityMapper_Factory(buttonMapperProvider, medalEntityMapperProvider);
  }

  public static ProfileViewEntityMapper newInstance(ButtonMapper buttonMapper,
      MedalEntityMapper medalEntityMapper) {
    return new ProfileViewEntityMapper(buttonMapper, medalEntityMapper);
  }
}
