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
 * Dagger factory for HomeViewModel. Field names do not match their types: trackingHelper holds a
 * CroutonHost and helperProvider holds a HomeScreenTracker.
 */
public final class HomeViewModelFactory implements Factory<HomeViewModel> {
  private final Provider<CrossFeatureEventBus> eventBus;

  private final Provider<HomeRepository> repository;

  private final Provider<FeedViewEntityMapper> mapper;

  private final Provider<CroutonHost> trackingHelper;

  private final Provider<StringsProvider> stringsProvider;

  private final Provider<HomeScreenTracker> helperProvider;

  public HomeViewModelFactory(Provider<CrossFeatureEventBus> eventBus,
      Provider<HomeRepository> repository,
      Provider<FeedViewEntityMapper> mapper,
      Provider<CroutonHost> trackingHelper,
      Provider<StringsProvider> stringsProvider,
      Provider<HomeScreenTracker> helperProvider) {
    this.eventBus = eventBus;
    this.repository = repository;
    this.mapper = mapper;
    this.trackingHelper = trackingHelper;
    this.stringsProvider = stringsProvider;
    this.helperProvider = helperProvider;
  }

  public static HomeViewModelFactory create(Provider<CrossFeatureEventBus> eventBus,
      Provider<HomeRepository> repository,
      Provider<FeedViewEntityMapper> mapper,
      Provider<CroutonHost> trackingHelper,
      Provider<StringsProvider> stringsProvider,
      Provider<HomeScreenTracker> helperProvider) {
    return new HomeViewModelFactory(eventBus, repository, mapper, trackingHelper, stringsProvider, helperProvider);
  }

  /**
   * Arguments are passed through in the same positions as the HomeViewModel constructor.
   * Reordering parameters here must be matched there.
   */
  public static HomeViewModel newInstance(CrossFeatureEventBus eventBus,
      HomeRepository repository,
      FeedViewEntityMapper mapper,
      CroutonHost trackingHelper,
      StringsProvider stringsProvider,
      HomeScreenTracker helper) {
    return new HomeViewModel(eventBus, repository, mapper, trackingHelper, stringsProvider, helper);
  }

  @Override
  public HomeViewModel get() {
    // All six providers are resolved on every call, so each get() yields a new view model built
    // from whatever instances those providers return.
    return newInstance(eventBus.get(), repository.get(), mapper.get(), trackingHelper.get(), stringsProvider.get(), helperProvider.get());
  }
}
