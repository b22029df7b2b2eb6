/*
 * Models the home screen's four states: not started, loading, loaded feed content, or an error to
 * display.
 */
package app.cranberry.main.home

import error.ErrorViewEntity
import feed.FeedViewEntity

sealed class HomeViewState {
    data object NotStarted : HomeViewState()
    data object Loading : HomeViewState()
    data class Content(val viewEntity: FeedViewEntity) : HomeViewState()
    data class Error(val viewEntity: ErrorViewEntity) : HomeViewState()
}
