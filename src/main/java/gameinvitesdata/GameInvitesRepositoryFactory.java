/*
 * Dagger factory for GameInvitesRepository. Each get() reads the dispatcher provider and the
 * invites service from their providers and builds a new repository from them, with no caching. The
 * static create() builds the factory from the two providers, and newInstance() builds a repository
 * from values already in hand.
 */
package gameinvitesdata;

import app.cranberry.core.coroutines.CoroutineDispatcherProvider;
import app.cranberry.main.game_invites.api.GameInvitesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GameInvitesRepository from the dispatcher provider and the game invites service.
 */
public final class GameInvitesRepositoryFactory implements Factory<GameInvitesRepository> {
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  private final Provider<GameInvitesService> gameInvitesServiceProvider;

  public GameInvitesRepositoryFactory(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<GameInvitesService> gameInvitesServiceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.gameInvitesServiceProvider = gameInvitesServiceProvider;
  }

  @Override
  public GameInvitesRepository get() {
    // Both providers are read on every call, so a provider that makes new objects gives each
    // repository its own.
    return newInstance(dispatcherProvider.get(), gameInvitesServiceProvider.get());
  }

  public static GameInvitesRepositoryFactory create(Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<GameInvitesService> gameInvitesServiceProvider) {
    return new GameInvitesRepositoryFactory(dispatcherProvider, gameInvitesServiceProvider);
  }

  public static GameInvitesRepository newInstance(CoroutineDispatcherProvider dispatcherProvider,
      GameInvitesService gameInvitesService) {
    return new GameInvitesRepository(dispatcherProvider, gameInvitesService);
  }
}
