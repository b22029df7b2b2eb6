/*
 * Exposes FeedViewEntityMapper to the graph through three paths. create() captures providers for
 * the section mapper, the button mapper and the strings, and get() resolves them and delegates to
 * newInstance(). newInstance() calls the mapper's constructor with the three values.
 */
package homemapping;

import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.home.mappers.FeedViewEntityMapper;
import app.cranberry.main.home.mappers.SectionViewEntityMapper;
import app.mapping.ButtonMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new Home feed mapper on every get().
 */
public final class FeedViewEntityMapper_Factory implements Factory<FeedViewEntityMapper> {
  private final Provider<SectionViewEntityMapper> sectionViewEntityMapperProvider;

  private final Provider<ButtonMapper> buttonMapperProvider;

  private final Provider<StringsProvider> stringsProvider;

  public FeedViewEntityMapper_Factory(Provider<SectionViewEntityMapper> sectionViewEntityMapperProvider,
      Provider<ButtonMapper> buttonMapperProvider, Provider<StringsProvider> stringsProvider) {
    this.sectionViewEntityMapperProvider = sectionViewEntityMapperProvider;
    this.buttonMapperProvider = buttonMapperProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public FeedViewEntityMapper get() {
    // Each get() resolves the section mapper, button mapper and strings provider again, in that
    // order, so the feed mapper receives whatever instances those bindings currently yield.
    return newInstance(sectionViewEntityMapperProvider.get(), buttonMapperProvider.get(), stringsProvider.get());
  }

  public static FeedViewEntityMapper_Factory create(
      Provider<SectionViewEntityMapper> sectionViewEntityMapperProvider,
      Provider<ButtonMapper> buttonMapperProvider, Provider<StringsProvider> stringsProvider) {
    return new FeedViewEntityMapper_Factory(sectionViewEntityMapperProvider, buttonMapperProvider, stringsProvider);
  }

  /**
   * Argument order follows FeedViewEntityMapper's constructor: section mapper, button mapper,
   * strings.
   */
  public static FeedViewEntityMapper newInstance(SectionViewEntityMapper sectionViewEntityMapper,
      ButtonMapper buttonMapper, StringsProvider stringsProvider) {
    return new FeedViewEntityMapper(sectionViewEntityMapper, buttonMapper, stringsProvider);
  }
}
