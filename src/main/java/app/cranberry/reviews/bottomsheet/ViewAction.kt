/*
 * Actions the sheet's UI and container send into the view model's dispatch.
 */
package app.cranberry.reviews.bottomsheet

sealed class ViewAction {
  data class Init(val forceInAppPlayStore: Boolean = false) : ViewAction()
  data class RatingSelected(val rating: Float) : ViewAction()
  data class CommentChanged(val comment: String) : ViewAction()
  object Submit : ViewAction()
  object ReviewFlowCompleted : ViewAction()
}
