/*
 * Dagger factory for SocialViewEntityMapper. get() reads the component-mapper, button-mapper and
 * strings providers and passes the three results to newInstance, which calls the Kotlin mapper's
 * constructor in the same order. create() wraps the providers into a factory for the graph.
 */
package socialmapping;

import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.social.mappers.SocialComponentViewEntityMapper;
import app.mapping.ButtonMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new Social view-entity mapper on every get().
 */
public final class SocialViewEntityMapper_Factory implements Factory<SocialViewEntityMapper> {
  /**
   * Supplies the per-component mapper that SocialViewEntityMapper.map applies to each entry of the
   * DTO's component list.
   */
  private final Provider<SocialComponentViewEntityMapper> componentMapperProvider;

  private final Provider<ButtonMapper> buttonMapperProvider;

  private final Provider<StringsProvider> stringsProvider;

  public SocialViewEntityMapper_Factory(
      Provider<SocialComponentViewEntityMapper> componentMapperProvider,
      Provider<ButtonMapper> buttonMapperProvider, Provider<StringsProvider> stringsProvider) {
    this.componentMapperProvider = componentMapperProvider;
    this.buttonMapperProvider = buttonMapperProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public SocialViewEntityMapper get() {
    // Each provider is read on every call, so every get() yields a separate SocialViewEntityMapper
    // instance.
    return newInstance(componentMapperProvider.get(), buttonMapperProvider.get(), stringsProvider.get());
  }

  public static SocialViewEntityMapper_Factory create(
      Provider<SocialComponentViewEntityMapper> componentMapperProvider,
      Provider<ButtonMapper> buttonMapperProvider, Provider<StringsProvider> stringsProvider) {
    return new SocialViewEntityMapper_Factory(componentMapperProvider, buttonMapperProvider, stringsProvider);
  }

  public static SocialViewEntityMapper newInstance(SocialComponentViewEntityMapper componentMapper,
      ButtonMapper buttonMapper, StringsProvider stringsProvider) {
    return new SocialViewEntityMapper(componentMapper, buttonMapper, stringsProvider);
  }
}
