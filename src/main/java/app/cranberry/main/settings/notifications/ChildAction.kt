/*
 * Inputs to the notifications settings screen, each handled by
 * NotificationsChildViewModel.dispatch in a coroutine launched in its scope.
 */
package app.cranberry.main.settings.notifications

sealed interface ChildAction {
    object BackClick : ChildAction
    data class CurrentPermission(val granted: Boolean) : ChildAction
    object ShowHelp : ChildAction
    object RegisterClick : ChildAction
    object DisableClick : ChildAction
    object ResetClick: ChildAction
}
