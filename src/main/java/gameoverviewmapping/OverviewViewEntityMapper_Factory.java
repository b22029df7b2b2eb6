/*
 * Dagger factory for OverviewViewEntityMapper. Each get() reads the session app repository and the
 * strings provider, in that order, and builds a new mapper from them, with no caching. create()
 * builds the factory from the two providers, and newInstance() builds the mapper directly from
 * values already in hand.
 */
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
  private final Provider<SessionAppRepository> appRepositoryProvider;

  private final Provider<StringsProvider> stringsProvider;

  public OverviewViewEntityMapper_Factory(Provider<SessionAppRepository> appRepositoryProvider,
      Provider<StringsProvider> stringsProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public OverviewViewEntityMapper get() {
    // Both providers are read on each call, so a mapper built later gets whatever those providers
    // return at that time.
    return newInstance(appRepositoryProvider.get(), stringsProvider.get());
  }

  public static OverviewViewEntityMapper_Factory create(Provider<SessionAppRepository> appRepositoryProvider,
      Provider<StringsProvider> stringsProvider) {
    return new OverviewViewEntityMapper_Factory(appRepositoryProvider, stringsProvider);
  }

  public static OverviewViewEntityMapper newInstance(SessionAppRepository appRepository,
      StringsProvider stringsProvider) {
    return new OverviewViewEntityMapper(appRepository, stringsProvider);
  }
}
