/*
 * Returns a lambda Factory whose get() reads the session repository provider, then the strings
 * provider, and passes both to the mapper's constructor. The class has only a private constructor,
 * so it cannot be instantiated from outside.
 */
package gamesummarymapping;

import app.cranberry.core.text.StringsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import platform.SessionAppRepository;

/**
 * Builds a new game summary mapper on every get().
 */
public final class GameSummaryViewEntityMapper_Factory {
  private GameSummaryViewEntityMapper_Factory() {
  }

  public static Factory<GameSummaryViewEntityMapper> create(Provider<SessionAppRepository> appRepositoryProvider,
      Provider<StringsProvider> stringsProvider) {
    return () -> new GameSummaryViewEntityMapper(appRepositoryProvider.get(), stringsProvider.get());
  }
}
