/*
 * Dagger factory for GameRepository. It holds providers for the dispatcher provider and the game
 * service, and each get() reads both and passes them to the repository constructor. Nothing here
 * caches the result, so every get() yields a new repository. The static create() builds the
 * factory, and newInstance() builds a repository from values already in hand.
 */
package gamedata;

import app.cranberry.core.coroutines.CoroutineDispatcherProvider;
import app.cranberry.main.game.api.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GameRepository from the dispatcher provider and the game service.
 */
public final class GameRepositoryFactory implements Factory<GameRepository> {
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  private final Provider<GameService> gameServiceProvider;

  public GameRepositoryFactory(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<GameService> gameServiceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.gameServiceProvider = gameServiceProvider;
  }

  @Override
  public GameRepository get() {
    // The dispatcher is read before the service, which matches the constructor's parameter order.
    return newInstance(dispatcherProvider.get(), gameServiceProvider.get());
  }

  public static GameRepositoryFactory create(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<GameService> gameServiceProvider) {
    return new GameRepositoryFactory(dispatcherProvider, gameServiceProvider);
  }

  public static GameRepository newInstance(CoroutineDispatcherProvider dispatcherProvider,
      GameService gameService) {
    return new GameRepository(dispatcherProvider, gameService);
  }
}
