/*
 * One-off commands the view model emits for the container.
 */
package app.cranberry.reviews.bottomsheet

sealed class ViewEvent {
  class OpenPlayStore : ViewEvent()
  object RequestInAppReview : ViewEvent()
  object Dismiss : ViewEvent()
}
