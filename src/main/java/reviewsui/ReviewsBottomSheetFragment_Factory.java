/*
 * create captures a provider of the sheet's ViewModelFactory and one of ReviewLauncher; each get()
 * reads both and passes them to the fragment's constructor, view-model factory first.
 */
package reviewsui;

import app.cranberry.core.inject.viewmodel.ViewModelFactory;
import app.cranberry.reviews.bottomsheet.ReviewsBottomSheetFragment;
import app.cranberry.reviews.bottomsheet.ReviewsBottomSheetViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import reviewlaunch.ReviewLauncher;

/**
 * Builds a new reviews sheet on every get(), for the session's fragment factory.
 */
public final class ReviewsBottomSheetFragment_Factory {
  private ReviewsBottomSheetFragment_Factory() {
  }

  public static Factory<ReviewsBottomSheetFragment> create(
      Provider<ViewModelFactory<ReviewsBottomSheetViewModel>> viewModelFactoryProvider,
      Provider<ReviewLauncher> reviewLauncherProvider) {
    // A new fragment per call; the launcher and view-model factory it gets may still be shared,
    // depending on their scope in the graph.
    return () -> new ReviewsBottomSheetFragment(viewModelFactoryProvider.get(), reviewLauncherProvider.get());
  }
}
