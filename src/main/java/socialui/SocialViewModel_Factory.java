/*
 * Dagger factory for SocialViewModel. get() reads the event bus, repository, view-entity mapper
 * and analytics providers in that order and forwards them to newInstance, which calls the view
 * model's constructor in the same order. create() only stores the providers for the graph.
 */
package socialui;

import app.cranberry.core.crossfeature.CrossFeatureEventBus;
import app.cranberry.main.social.SocialViewModel;
import app.cranberry.main.social.api.SocialRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import p9.SocialAnalytics;

import socialmapping.SocialViewEntityMapper;

/**
 * Builds a new SocialViewModel on every get().
 */
public final class SocialViewModel_Factory implements Factory<SocialViewModel> {
  private final Provider<CrossFeatureEventBus> eventBusProvider;

  private final Provider<SocialRepository> repositoryProvider;

  /**
   * Supplies the SocialViewEntityMapper that turns the Social endpoint's DTO into the tab's view
   * entity.
   */
  private final Provider<SocialViewEntityMapper> viewEntityMapperProvider;

  /**
   * Typed as SocialAnalytics, the type SocialNavigator_Factory produces, despite the field's
   * tracking name.
   */
  private final Provider<SocialAnalytics> trackingProvider;

  public SocialViewModel_Factory(Provider<CrossFeatureEventBus> eventBusProvider,
      Provider<SocialRepository> repositoryProvider,
      Provider<SocialViewEntityMapper> viewEntityMapperProvider,
      Provider<SocialAnalytics> trackingProvider) {
    this.eventBusProvider = eventBusProvider;
    this.repositoryProvider = repositoryProvider;
    this.viewEntityMapperProvider = viewEntityMapperProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public SocialViewModel get() {
    // Every provider is read on each call, so each get() builds a separate view model.
    return newInstance(eventBusProvider.get(), repositoryProvider.get(), viewEntityMapperProvider.get(), trackingProvider.get());
  }

  public static SocialViewModel_Factory create(Provider<CrossFeatureEventBus> eventBusProvider,
      Provider<SocialRepository> repositoryProvider,
      Provider<SocialViewEntityMapper> viewEntityMapperProvider,
      Provider<SocialAnalytics> trackingProvider) {
    return new SocialViewModel_Factory(eventBusProvider, repositoryProvider, viewEntityMapperProvider, trackingProvider);
  }

  public static SocialViewModel newInstance(CrossFeatureEventBus eventBus,
      SocialRepository repository, SocialViewEntityMapper viewEntityMapper,
      SocialAnalytics tracking) {
    return new SocialViewModel(eventBus, repository, viewEntityMapper, tracking);
  }
}
