/*
 * create captures three providers in a lambda; each get() reads the reviews repository, strings
 * provider and crouton host once and passes them to the view model's constructor in that order.
 */
package reviewsui;

import app.cranberry.core.text.StringsProvider;
import app.cranberry.reviews.api.ReviewsRepository;
import app.cranberry.reviews.bottomsheet.ReviewsBottomSheetViewModel;

import common.CroutonHost;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ReviewsBottomSheetViewModel on every get().
 */
public final class ReviewsBottomSheetViewModel_Factory {
  /**
   * Private, so the static create is the only way to obtain the factory.
   */
  private ReviewsBottomSheetViewModel_Factory() {
  }

  public static Factory<ReviewsBottomSheetViewModel> create(
      Provider<ReviewsRepository> reviewsRepositoryProvider,
      Provider<StringsProvider> stringsProvider, Provider<CroutonHost> croutonHostProvider) {
    return () -> new ReviewsBottomSheetViewModel(reviewsRepositoryProvider.get(), stringsProvider.get(), croutonHostProvider.get());
  }
}
