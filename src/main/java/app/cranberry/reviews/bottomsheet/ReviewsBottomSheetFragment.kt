/*
 * Bottom-sheet host for the review flow: a Compose view drawn by a view container that shares the
 * fragment's view model and review launcher. The container renders the state and forwards user
 * actions to viewModel.dispatch. The view model's events go back to the container's onEvent. On
 * first creation the fragment tells the view model whether to go straight to the Play in-app
 * review.
 */
package app.cranberry.reviews.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.cranberry.core.coroutines.launchWhenStartedIn
import app.cranberry.core.inject.viewmodel.ViewModelFactory
import app.cranberry.design.MainTheme
import app.cranberry.navigation.core.destinations.InAppReviewNavigationDestination
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import reviewlaunch.ReviewLauncher
import kotlinx.coroutines.flow.onEach
import navigation.getDestination

/**
 * The app review sheet: stars, and below four a comment for the team; four or more asks Play's
 * in-app review, as does a destination that forces it.
 */
class ReviewsBottomSheetFragment(
    private val viewModelFactory: ViewModelFactory<ReviewsBottomSheetViewModel>,
    private val reviewLauncher: ReviewLauncher,
) : BottomSheetDialogFragment() {

    private val viewModel: ReviewsBottomSheetViewModel by viewModels { viewModelFactory }

    private val container by lazy { ReviewsBottomSheetViewContainer(this, viewModel, reviewLauncher, viewModel::dispatch) }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties the composition to the view's lifecycle, so it is disposed when the sheet's
            // view is destroyed rather than when the fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MainTheme { container.ReviewsBottomSheetViewScreen(viewLifecycleOwner) } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collected against the view lifecycle, so collection ends with this view and starts again
        // with a new one.
        viewModel.store.event.onEach(container::onEvent).launchWhenStartedIn(viewLifecycleOwner)
        if (savedInstanceState == null) {
            // False when the fragment was opened without an InAppReviewNavigationDestination.
            val force = getDestination<InAppReviewNavigationDestination>()?.forceInAppPlayStore ?: false
            viewModel.dispatch(ViewAction.Init(forceInAppPlayStore = force))
        }
    }
}
