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
  private final Provider<SessionAppRepository> resourceProvider;

  private final Provider<UserViewEntityMapper> inviteMapperProvider;

  private final Provider<StringsProvider> stringsProvider;

  public GameInvitesViewEntityMapper_Factory(Provider<SessionAppRepository> resourceProvider,
      Provider<UserViewEntityMapper> inviteMapperProvider, Provider<StringsProvider> stringsProvider) {
    this.resourceProvider = resourceProvider;
    this.inviteMapperProvider = inviteMapperProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public GameInvitesViewEntityMapper get() {
    return newInstance(resourceProvider.get(), inviteMapperProvider.get(), stringsProvider.get());
  }

  public static GameInvitesViewEntityMapper_Factory create(Provider<SessionAppRepository> resourceProvider,
      Provider<UserViewEntityMapper> inviteMapperProvider, Provider<StringsProvider> stringsProvider) {
    return new GameInvitesViewEntityMapper_Factory(resourceProvider, inviteMapperProvider, stringsProvider);
  }

  public static GameInvitesViewEntityMapper newInstance(SessionAppRepository resourceProvider,
      UserViewEntityMapper inviteMapper, StringsProvider stringsProvider) {
    return new GameInvitesViewEntityMapper(resourceProvider, inviteMapper, stringsProvider);
  }
}
