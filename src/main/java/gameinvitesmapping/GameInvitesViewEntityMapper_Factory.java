/*
 * Dagger factory for GameInvitesViewEntityMapper. It wires the session app repository, a
 * UserViewEntityMapper and the strings provider into the mapper's constructor. The
 * UserViewEntityMapper is kept in a field named inviteMapperProvider and passed as the mapper's
 * second argument. Each get() reads all three providers and builds a new mapper, and create() and
 * newInstance() are the static entry points for the factory and for a direct build.
 */
package gameinvitesmapping;

import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.game_invites.mappers.GameInvitesViewEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import mapping.UserViewEntityMapper;

import platform.SessionAppRepository;

/**
 * Builds a new game invites view-entity mapper on every get().
 */
public final class GameInvitesViewEntityMapper_Factory implements Factory<GameInvitesViewEntityMapper> {
  private final Provider<SessionAppRepository> appRepositoryProvider;

  private final Provider<UserViewEntityMapper> inviteMapperProvider;

  private final Provider<StringsProvider> stringsProvider;

  public GameInvitesViewEntityMapper_Factory(Provider<SessionAppRepository> appRepositoryProvider,
      Provider<UserViewEntityMapper> inviteMapperProvider, Provider<StringsProvider> stringsProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.inviteMapperProvider = inviteMapperProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public GameInvitesViewEntityMapper get() {
    // Arguments go in the constructor's order: app repository, user mapper, then strings.
    return newInstance(appRepositoryProvider.get(), inviteMapperProvider.get(), stringsProvider.get());
  }

  public static GameInvitesViewEntityMapper_Factory create(Provider<SessionAppRepository> appRepositoryProvider,
      Provider<UserViewEntityMapper> inviteMapperProvider, Provider<StringsProvider> stringsProvider) {
    return new GameInvitesViewEntityMapper_Factory(appRepositoryProvider, inviteMapperProvider, stringsProvider);
  }

  public static GameInvitesViewEntityMapper newInstance(SessionAppRepository appRepository,
      UserViewEntityMapper inviteMapper, StringsProvider stringsProvider) {
    return new GameInvitesViewEntityMapper(appRepository, inviteMapper, stringsProvider);
  }
}
