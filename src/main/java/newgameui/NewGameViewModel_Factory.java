/*
 * Factory for NewGameViewModel, holding eight providers: the environment URL, the session's stored
 * identity, the new-game repository, the app-picker mapper, the cross-feature event bus, strings,
 * the crouton host and the tracker. get() reads each one once, in that order. newInstance passes
 * them to the constructor in the same order. create() builds the factory for the graph, and
 * newInstance builds a view model from values already in hand.
 */
package newgameui;

import app.cranberry.core.crossfeature.CrossFeatureEventBus;
import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.new_game_bottomsheet.NewGameViewModel;
import app.cranberry.main.new_game_bottomsheet.api.NewGameRepository;
import app.newgame.NewGameAnalytics;

import common.CroutonHost;

import dagger.internal.Factory;

import javax.inject.Provider;

import newgamemapping.NewGameViewEntityMapper;

import platform.SessionAppRepository;

/**
 * Builds a new NewGameViewModel on every get(), reading each provider again.
 */
public final class NewGameViewModel_Factory implements Factory<NewGameViewModel> {
  private final Provider<String> environmentUrlProvider;

  private final Provider<SessionAppRepository> appRepositoryProvider;

  private final Provider<NewGameRepository> newGameRepositoryProvider;

  private final Provider<NewGameViewEntityMapper> viewEntityMapperProvider;

  private final Provider<CrossFeatureEventBus> crossFeatureEventBusProvider;

  /**
   * Holds a Provider of StringsProvider. get() calls stringsProvider.get() to obtain the
   * StringsProvider itself.
   */
  private final Provider<StringsProvider> stringsProvider;

  /**
   * The crouton host here is common.CroutonHost, a different type from the SessionCroutonHost that
   * the remote-messages delegate takes.
   */
  private final Provider<CroutonHost> croutonHostProvider;

  /**
   * Named tracking here and in newInstance. It is the NewGameAnalytics passed last to the view
   * model.
   */
  private final Provider<NewGameAnalytics> trackingProvider;

  public NewGameViewModel_Factory(Provider<String> environmentUrlProvider,
      Provider<SessionAppRepository> appRepositoryProvider,
      Provider<NewGameRepository> newGameRepositoryProvider,
      Provider<NewGameViewEntityMapper> viewEntityMapperProvider,
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<StringsProvider> stringsProvider, Provider<CroutonHost> croutonHostProvider,
      Provider<NewGameAnalytics> trackingProvider) {
    this.environmentUrlProvider = environmentUrlProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.newGameRepositoryProvider = newGameRepositoryProvider;
    this.viewEntityMapperProvider = viewEntityMapperProvider;
    this.crossFeatureEventBusProvider = crossFeatureEventBusProvider;
    this.stringsProvider = stringsProvider;
    this.croutonHostProvider = croutonHostProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public NewGameViewModel get() {
    // All eight providers are read on every call, left to right. A provider that throws stops the
    // build before the view model's constructor runs, and the providers after it are not read.
    return newInstance(environmentUrlProvider.get(), appRepositoryProvider.get(), newGameRepositoryProvider.get(), viewEntityMapperProvider.get(), crossFeatureEventBusProvider.get(), stringsProvider.get(), croutonHostProvider.get(), trackingProvider.get());
  }

  public static NewGameViewModel_Factory create(Provider<String> environmentUrlProvider,
      Provider<SessionAppRepository> appRepositoryProvider,
      Provider<NewGameRepository> newGameRepositoryProvider,
      Provider<NewGameViewEntityMapper> viewEntityMapperProvider,
      Provider<CrossFeatureEventBus> crossFeatureEventBusProvider,
      Provider<StringsProvider> stringsProvider, Provider<CroutonHost> croutonHostProvider,
      Provider<NewGameAnalytics> trackingProvider) {
    return new NewGameViewModel_Factory(environmentUrlProvider, appRepositoryProvider, newGameRepositoryProvider, viewEntityMapperProvider, crossFeatureEventBusProvider, stringsProvider, croutonHostProvider, trackingProvider);
  }

  /**
   * Takes values that are already resolved, so a caller holding them can build a view model
   * without any provider. The parameter order matches the constructor's.
   */
  public static NewGameViewModel newInstance(String environmentUrl,
      SessionAppRepository appRepository, NewGameRepository newGameRepository,
      NewGameViewEntityMapper viewEntityMapper, CrossFeatureEventBus crossFeatureEventBus,
      StringsProvider stringsProvider, CroutonHost croutonHost, NewGameAnalytics tracking) {
    return new NewGameViewModel(environmentUrl, appRepository, newGameRepository, viewEntityMapper, crossFeatureEventBus, stringsProvider, croutonHost, tracking);
  }
}
