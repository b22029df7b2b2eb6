/*
 * Dagger factory for GameInvitesViewModel. It keeps providers for the cross-feature event bus, the
 * invites repository, the view-entity mapper, the crouton host and the screen tracker, and each
 * get() reads all five and builds a new view model with no caching. The static create() builds the
 * factory from the providers, and newInstance() builds a view model from values already in hand.
 */
package gameinvitesui;

import app.cranberry.core.crossfeature.CrossFeatureEventBus;
import app.cranberry.main.game_invites.GameInvitesViewModel;
import app.cranberry.main.game_invites.api.GameInvitesRepository;
import app.cranberry.main.game_invites.mappers.GameInvitesViewEntityMapper;
import app.invites.ui.GameInvitesScreenTracker;

import common.CroutonHost;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GameInvitesViewModel on every get().
 */
public final class GameInvitesViewModel_Factory implements Factory<GameInvitesViewModel> {
  private final Provider<CrossFeatureEventBus> crossFeatureEventBusProvider;

  private final Provider<GameInvitesRepository> repositoryProvider;

  private final Provider<GameInvitesViewEntityMapper> viewEntityMapperProvider;

  private final Provider<CroutonHost> croutonHostProvider;

  private final Provider<GameInvitesScreenTracker> trackerProvider;

  public GameInvitesViewModel_Factory(Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<GameInvitesRepository> repositoryProvider,
      Provider<GameInvitesViewEntityMapper> viewEntityMapperProvider,
      Provider<CroutonHost> croutonHostProvider, Provider<GameInvitesScreenTracker> trackerProvider) {
    this.crossFeatureEventBusProvider = crossFeatureEventBusProvider;
    this.repositoryProvider = repositoryProvider;
    this.viewEntityMapperProvider = viewEntityMapperProvider;
    this.croutonHostProvider = croutonHostProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public GameInvitesViewModel get() {
    // The providers are read left to right in the constructor's order: bus, repository, mapper,
    // crouton host, tracker. Each is read again on every call, so a provider that makes new
    // objects gives every view model its own instance, while a scoped one makes them share it.
    return newInstance(crossFeatureEventBusProvider.get(), repositoryProvider.get(), viewEntityMapperProvider.get(), croutonHostProvider.get(), trackerProvider.get());
  }

  public static GameInvitesViewModel_Factory create(
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<GameInvitesRepository> repositoryProvider,
      Provider<GameInvitesViewEntityMapper> viewEntityMapperProvider,
      Provider<CroutonHost> croutonHostProvider, Provider<GameInvitesScreenTracker> trackerProvider) {
    return new GameInvitesViewModel_Factory(crossFeatureEventBusProvider, repositoryProvider, viewEntityMapperProvider, croutonHostProvider, trackerProvider);
  }

  public static GameInvitesViewModel newInstance(CrossFeatureEventBus crossFeatureEventBus,
      GameInvitesRepository repository, GameInvitesViewEntityMapper viewEntityMapper,
      CroutonHost croutonHost, GameInvitesScreenTracker tracker) {
    // The five values pass straight to the constructor, and this method makes no checks of its
    // own.
    return new GameInvitesViewModel(crossFeatureEventBus, repository, viewEntityMapper, croutonHost, tracker);
  }
}
