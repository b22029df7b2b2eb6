/*
 * Forwards six providers to HomeViewModelFactory.create and returns the factory it builds. All
 * pass through unchanged except the crouton host, and the class itself cannot be instantiated.
 */
package homeui;

import app.cranberry.core.crossfeature.CrossFeatureEventBus;
import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.home.api.HomeRepository;
import app.cranberry.main.home.mappers.FeedViewEntityMapper;

import common.CroutonHost;

import feed.HomeScreenTracker;
import feed.HomeViewModelFactory;

import javax.inject.Provider;

/**
 * The graph's name for HomeViewModel's factory (feed.HomeViewModelFactory), over the app-wide
 * crouton host.
 */
public final class HomeViewModel_Factory {
  private HomeViewModel_Factory() {
  }

  public static HomeViewModelFactory create(Provider<CrossFeatureEventBus> eventBusProvider,
      Provider<HomeRepository> repositoryProvider, Provider<FeedViewEntityMapper> mapperProvider,
      Provider<CroutonHost> croutonHostProvider, Provider<StringsProvider> stringsProvider,
      Provider<HomeScreenTracker> trackerProvider) {
    // croutonHostProvider::get passes a method reference rather than the provider itself. The host
    // is then looked up through the provider each time the callee invokes it, not here.
    return HomeViewModelFactory.create(eventBusProvider, repositoryProvider, mapperProvider,
        croutonHostProvider::get, stringsProvider, trackerProvider);
  }
}
