/*
 * Drives the review bottom sheet as a small state machine. Actions from the UI arrive through
 * dispatch and update a store holding the current view state plus a one-off event for the
 * container. Init picks either the rating form or a direct in-app review. A high rating jumps to
 * the in-app review, while a lower one waits for Submit to post it through the repository. Both
 * paths end in a confirmation message and a Dismiss event.
 */
package app.cranberry.reviews.bottomsheet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cranberry.core.flow.EventWrapper
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.network.Result
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import app.cranberry.core.text.StringsProvider
import app.cranberry.design.R
import app.cranberry.reviews.api.ReviewsRepository
import app.crouton.CroutonHost
import crouton.createInfoEntity
import crouton.toErrorEntity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import entity.ReviewEntity
import kotlin.math.roundToInt

class ReviewsBottomSheetViewModel(
  private val reviewsRepository: ReviewsRepository,
  private val stringsProvider: StringsProvider,
  private val globalCrouton: CroutonHost
) : ViewModel() {

  /**
   * Holds the current view state and the latest event; the container reads both through store.
   */
  private val storeFlow =
    MutableStoreFlow<ReviewsBottomSheetViewState, ViewEvent>(ReviewsBottomSheetViewState.Initial)
  val store: StoreFlow<ReviewsBottomSheetViewState, ViewEvent>
    get() = storeFlow.asStoreFlow()

  /**
   * Zero means no rating has been picked yet, and submitComment treats that as nothing to send.
   */
  private var rating: Int = 0
  /**
   * This is Compose state shared by reference with the ReviewEntity, so the rating screen and
   * submitComment see the same value.
   */
  var commentText: MutableState<String> = mutableStateOf("")
    private set

  var submitting: MutableState<Boolean> = mutableStateOf(false)
    private set

  private lateinit var _viewEntity: ReviewEntity

  /**
   * Every action is handled in a new coroutine on viewModelScope, which is cancelled when the view
   * model is cleared.
   */
  fun dispatch(action: ViewAction) {
    viewModelScope.launch {
      when (action) {
        is ViewAction.Init -> {
          applyReviewRoute(forceInAppPlayStore = action.forceInAppPlayStore)
        }

        is ViewAction.CommentChanged -> {
          setCommentText(action.comment)
        }

        is ViewAction.RatingSelected -> {
          // The float is rounded to a whole star, so 3.6 becomes 4 and 3.4 becomes 3. Four or more
          // skips the comment form and goes straight to the in-app review. Lower values are only
          // kept for Submit.
          rating = action.rating.roundToInt()
          if (rating >= 4) {
            resetViewState()
          }
        }

        is ViewAction.Submit -> {
          submitComment()
        }

        is ViewAction.ReviewFlowCompleted -> {
          showSubmitConfirmation()
        }
      }
    }
  }

  private fun applyReviewRoute(forceInAppPlayStore: Boolean) {
    // The forced route never shows the form. It shows Loading and asks the container to start the
    // in-app review at once.
    if (forceInAppPlayStore) {
      storeFlow._state.value = ReviewsBottomSheetViewState.Loading
      storeFlow._event.value = EventWrapper(ViewEvent.RequestInAppReview, false)
    } else {
      // Only this branch assigns _viewEntity, so on the forced route it stays uninitialised.
      _viewEntity = ReviewEntity(commentText, submitting)
      storeFlow._state.value = ReviewsBottomSheetViewState.Rating(_viewEntity)
    }
    reviewsRepository.trackReviewFlowRouted()
  }

  private fun setCommentText(text: String) {
    commentText.value = text
  }

  private fun submitComment() {
    // Without a rating this does nothing: no flag change, no request and no message.
    if (rating != 0) {
      // The flag is set before the request and cleared on both outcomes, so the form can show
      // progress through the shared entity.
      submitting.value = true
      // A nested coroutine makes the network call, so the outer dispatch coroutine finishes
      // straight away.
      viewModelScope.launch {
        when (val result = reviewsRepository.submitReview(rating, commentText.value)) {
          is Result.Failure -> {
            val throwable = result.exception
            submitting.value = false
            globalCrouton.show(throwable.mapToUserFacingErrorType().toErrorEntity())
            FirebaseCrashlytics.getInstance().recordException(throwable)
          }

          is Result.Success -> {
            submitting.value = false
            // show success
            globalCrouton.show(
              createInfoEntity(
                title = stringsProvider.getString(R.string.app_feedback_confirmation_alert_title),
                subtitle = stringsProvider.getString(R.string.app_feedback_confirmation_alert_subtitle)
              )
            )
            // Success shows the same confirmation as showSubmitConfirmation and then dismisses,
            // but it does not call trackReviewSubmitted.
            storeFlow._event.value = EventWrapper(ViewEvent.Dismiss, false)
          }
        }
      }
    }
  }

  private suspend fun showSubmitConfirmation() {
    globalCrouton.show(
      createInfoEntity(
        title = stringsProvider.getString(R.string.app_feedback_confirmation_alert_title),
        subtitle = stringsProvider.getString(R.string.app_feedback_confirmation_alert_subtitle)
      )
    )
    // The Dismiss event goes out before the submission is tracked.
    storeFlow._event.value = EventWrapper(ViewEvent.Dismiss, false)
    reviewsRepository.trackReviewSubmitted()
  }

  /**
   * The container draws Idle as an empty sheet while it handles the review request. Completion of
   * that request comes back as ReviewFlowCompleted.
   */
  private fun resetViewState() {
    storeFlow._state.value = ReviewsBottomSheetViewState.Idle
    storeFlow._event.value = EventWrapper(ViewEvent.RequestInAppReview, false)
  }
}
