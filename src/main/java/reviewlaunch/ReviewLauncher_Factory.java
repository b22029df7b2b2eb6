/*
 * create captures the ReviewsRepository provider in a lambda, which reads it once per get() and
 * passes the value to the constructor; the private constructor leaves create as the only entry.
 */
package reviewlaunch;

import app.cranberry.reviews.api.ReviewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ReviewLauncher on every get().
 */
public final class ReviewLauncher_Factory {
  private ReviewLauncher_Factory() {
  }

  public static Factory<ReviewLauncher> create(Provider<ReviewsRepository> reviewsRepositoryProvider) {
    return () -> new ReviewLauncher(reviewsRepositoryProvider.get());
  }
}
