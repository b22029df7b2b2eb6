package gameoverviewmapping;

import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.game.overview.mappers.OverviewViewEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import platform.SessionAppRepository;

/**
 * Builds the game overview's view-entity mapper.
 */
public final class OverviewViewEntityMapper_Factory implements Factory<OverviewViewEntityMapper> {
  private final Provider<SessionAppRepository> resourceProvider;

  private final Provider<StringsProvider> stringsProvider;

  public OverviewViewEntityMapper_Factory(Provider<SessionAppRepository> resourceProvider,
      Provider<StringsProvider> stringsProvider) {
    this.resourceProvider = resourceProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public OverviewViewEntityMapper get() {
    return newInstance(resourceProvider.get(), stringsProvider.get());
  }

  public static OverviewViewEntityMapper_Factory create(Provider<SessionAppRepository> resourceProvider,
      Provider<StringsProvider> stringsProvider) {
    return new OverviewViewEntityMapper_Factory(resourceProvider, stringsProvider);
  }

  public static OverviewViewEntityMapper newInstance(SessionAppRepository resourceProvider,
      StringsProvider stringsProvider) {
    return new OverviewViewEntityMapper(resourceProvider, stringsProvider);
  }
}
