/*
 * Implements Dagger's Factory for ReviewsRepository: get() reads the Application, dispatcher and
 * reviews service providers once each and passes their values to newInstance, which calls the
 * constructor. The graph can wrap providers with create, or call newInstance directly when it
 * already holds the three values. No result is cached, so each get() builds a new repository,
 * though the values inside may be shared depending on each provider's scope.
 */
package reviewsdata;

import android.app.Application;

import app.cranberry.core.coroutines.CoroutineDispatcherProvider;
import app.cranberry.reviews.api.ReviewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ReviewsRepository from the Application, the dispatcher provider and the reviews service.
 */
public final class ReviewsRepositoryFactory implements Factory<ReviewsRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  private final Provider<ReviewsService> reviewsServiceProvider;

  public ReviewsRepositoryFactory(Provider<Application> applicationProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<ReviewsService> reviewsServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.reviewsServiceProvider = reviewsServiceProvider;
  }

  @Override
  public ReviewsRepository get() {
    return newInstance(applicationProvider.get(), dispatcherProvider.get(), reviewsServiceProvider.get());
  }

  public static ReviewsRepositoryFactory create(Provider<Application> applicationProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<ReviewsService> reviewsServiceProvider) {
    return new ReviewsRepositoryFactory(applicationProvider, dispatcherProvider, reviewsServiceProvider);
  }

  /**
   * Arguments reach the constructor in this order: application, dispatcher provider, reviews
   * service.
   */
  public static ReviewsRepository newInstance(Application application,
      CoroutineDispatcherProvider dispatcherProvider, ReviewsService reviewsService) {
    return new ReviewsRepository(application, dispatcherProvider, reviewsService);
  }
}
