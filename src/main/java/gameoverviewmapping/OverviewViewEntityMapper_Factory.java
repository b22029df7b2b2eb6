package gameoverviewmapping;

import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.game.overview.mappers.OverviewViewEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import platform.ResourceProvider;

/**
 * Builds the game overview's view-entity mapper.
 */
public final class OverviewViewEntityMapper_Factory implements Factory<OverviewViewEntityMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<StringsProvider> stringsProvider;

  public OverviewViewEntityMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<StringsProvider> stringsProvider) {
    this.resourceProvider = resourceProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public OverviewViewEntityMapper get() {
    return newInstance(resourceProvider.get(), stringsProvider.get());
  }

  public static OverviewViewEntityMapper_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<StringsProvider> stringsProvider) {
    return new OverviewViewEntityMapper_Factory(resourceProvider, stringsProvider);
  }

  public static OverviewViewEntityMapper newInstance(ResourceProvider resourceProvider,
      StringsProvider stringsProvider) {
    return new OverviewViewEntityMapper(resourceProvider, stringsProvider);
  }
}
