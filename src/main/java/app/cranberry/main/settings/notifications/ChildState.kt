/*
 * The screen moves from Initial to Loading in start, then to Content once the permission value is
 * set.
 */
package app.cranberry.main.settings.notifications

import viewentity.ViewEntity

sealed interface ChildState {

    object Initial : ChildState
    object Loading : ChildState

    data class Content(val viewEntity: ViewEntity) : ChildState

}
