/*
 * Assembles a HomeViewModel from six providers: the event bus, HomeRepository, the feed entity
 * mapper, CroutonHost, StringsProvider and HomeScreenTracker. create() only stores the providers,
 * and get() resolves each one and hands the values to newInstance(), which calls the HomeViewModel
 * constructor with the arguments in the same order.
 */
package feed;

import app.cranberry.core.crossfeature.CrossFeatureEventBus;
import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.home.HomeViewModel;
import app.cranberry.main.home.api.HomeRepository;
import app.cranberry.main.home.mappers.FeedViewEntityMapper;

import app.crouton.CroutonHost;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for HomeViewModel.
 */
public final class HomeViewModelFactory implements Factory<HomeViewModel> {
  private final Provider<CrossFeatureEventBus> eventBus;

  private final Provider<HomeRepository> repository;

  private final Provider<FeedViewEntityMapper> mapper;

  private final Provider<CroutonHost> croutonHost;

  private final Provider<StringsProvider> stringsProvider;

  private final Provider<HomeScreenTracker> tracking;

  /**
   * The argument order here, in create() and in newInstance() follows the HomeViewModel
   * constructor, so adding a dependency means updating all four signatures together.
   */
  public HomeViewModelFactory(Provider<CrossFeatureEventBus> eventBus,
      Provider<HomeRepository> repository,
      Provider<FeedViewEntityMapper> mapper,
      Provider<CroutonHost> croutonHost,
      Provider<StringsProvider> stringsProvider,
      Provider<HomeScreenTracker> tracking) {
    this.eventBus = eventBus;
    this.repository = repository;
    this.mapper = mapper;
    this.croutonHost = croutonHost;
    this.stringsProvider = stringsProvider;
    this.tracking = tracking;
  }

  public static HomeViewModelFactory create(Provider<CrossFeatureEventBus> eventBus,
      Provider<HomeRepository> repository,
      Provider<FeedViewEntityMapper> mapper,
      Provider<CroutonHost> croutonHost,
      Provider<StringsProvider> stringsProvider,
      Provider<HomeScreenTracker> tracking) {
    return new HomeViewModelFactory(eventBus, repository, mapper, croutonHost, stringsProvider, tracking);
  }

  public static HomeViewModel newInstance(CrossFeatureEventBus eventBus,
      HomeRepository repository,
      FeedViewEntityMapper mapper,
      CroutonHost croutonHost,
      StringsProvider stringsProvider,
      HomeScreenTracker tracking) {
    return new HomeViewModel(eventBus, repository, mapper, croutonHost, stringsProvider, tracking);
  }

  @Override
  public HomeViewModel get() {
    // The providers are resolved left to right in constructor order, once per get(), so each call
    // returns a new view model, and any shared dependency comes only from what those providers
    // return.
    return newInstance(eventBus.get(), repository.get(), mapper.get(), croutonHost.get(), stringsProvider.get(), tracking.get());
  }
}
