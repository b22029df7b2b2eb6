/*
 * Renders the review bottom sheet from the view model's state and carries out the one-off events
 * it emits. The composable collects state with the given lifecycle owner and picks one screen per
 * state. onEvent opens the store listing, starts the in-app review or dismisses the fragment. Both
 * review paths report back by dispatching ReviewFlowCompleted.
 */
package app.cranberry.reviews.bottomsheet

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.cranberry.reviews.bottomsheet.ui.reviewsBottomSheetLoadingScreen
import app.cranberry.reviews.bottomsheet.ui.reviewsBottomSheetRatingScreen
import app.cranberry.reviews.bottomsheet.ui.reviewsBottomSheetSuccessScreen
import reviewlaunch.ReviewLauncher

class ReviewsBottomSheetViewContainer(
  private val fragment: ReviewsBottomSheetFragment,
  private val viewModel: ReviewsBottomSheetViewModel,
  private val reviewLauncher: ReviewLauncher,
  private val dispatch: (ViewAction) -> Unit
) {

  @Composable
  fun ReviewsBottomSheetViewScreen(lifecycleOwner: LifecycleOwner) {
    // Collection follows the passed lifecycle owner, so updates pause while it is below the
    // started state and resume afterwards.
    val state = viewModel.store.state.collectAsStateWithLifecycle(lifecycleOwner).value
    Column(
      modifier = Modifier.fillMaxWidth().padding(top = 48.dp).animateContentSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Initial draws nothing, and so does any state that reaches the else branch, such as the
      // Idle state the view model sets while the in-app review runs.
      when (state) {
        is ReviewsBottomSheetViewState.Initial -> {
          // No-op
        }

        is ReviewsBottomSheetViewState.Rating -> {
          // The rating and success screens receive dispatch, so their controls send actions
          // straight back to the view model.
          reviewsBottomSheetRatingScreen(state.entity, dispatch)
        }

        is ReviewsBottomSheetViewState.Success -> {
          reviewsBottomSheetSuccessScreen(state.entity, dispatch)
        }

        is ReviewsBottomSheetViewState.Loading -> {
          reviewsBottomSheetLoadingScreen()
        }

        else -> {
          // No-op
        }
      }
    }
  }

  fun onEvent(event: ViewEvent) {
    when (event) {
      is ViewEvent.OpenPlayStore -> openPlayStore()
      is ViewEvent.RequestInAppReview -> {
        // Whatever the launcher reports through this callback, the same ReviewFlowCompleted is
        // dispatched, so the view model shows its confirmation and then dismisses.
        reviewLauncher.requestReview(fragment.requireActivity()) {
          dispatch(ViewAction.ReviewFlowCompleted)
        }
      }

      is ViewEvent.Dismiss -> {
        fragment.dismiss()
      }
    }
  }

  private fun openPlayStore() {
    // The market scheme is tried first. A device with no app that handles it throws
    // ActivityNotFoundException, and the same listing is then opened as a web URL instead.
    try {
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=app.cranberry.quizapp"))
      fragment.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
      val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=app.cranberry.quizapp")
      )
      fragment.startActivity(intent)
    }
    // This runs after either branch, so the flow counts as completed once the store has been
    // launched, not once the user has actually rated.
    dispatch(ViewAction.ReviewFlowCompleted)
  }
}
