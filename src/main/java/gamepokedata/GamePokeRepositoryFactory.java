/*
 * Hands Dagger a Factory for GamePokeRepository as a lambda. The class itself cannot be built, and
 * each get() on the returned factory reads both providers and makes a new repository.
 */
package gamepokedata;

import app.cranberry.core.coroutines.CoroutineDispatcherProvider;
import app.cranberry.main.game_poke.api.GamePokeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GamePokeRepository from the dispatcher provider and the poke service.
 */
public final class GamePokeRepositoryFactory {
  private GamePokeRepositoryFactory() {
  }

  public static Factory<GamePokeRepository> create(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<GamePokeService> gamePokeServiceProvider) {
    return () -> new GamePokeRepository(dispatcherProvider.get(), gamePokeServiceProvider.get());
  }
}
