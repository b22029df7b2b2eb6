/*
 * The class cannot be built. create() returns a lambda Factory, and every get() on it reads the
 * app repository and strings providers and passes both to the mapper's constructor.
 */
package gamepokemapping;

import app.cranberry.core.text.StringsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import platform.SessionAppRepository;

/**
 * Builds a new poke mapper on every get().
 */
public final class GamePokeViewEntityMapper_Factory {
  private GamePokeViewEntityMapper_Factory() {
  }

  public static Factory<GamePokeViewEntityMapper> create(Provider<SessionAppRepository> appRepositoryProvider,
      Provider<StringsProvider> stringsProvider) {
    return () -> new GamePokeViewEntityMapper(appRepositoryProvider.get(), stringsProvider.get());
  }
}
