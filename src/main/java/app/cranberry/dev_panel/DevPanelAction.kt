/*
 * Actions the UI sends to DevPanelViewModel.dispatch, each handled in its own coroutine.
 */
package app.cranberry.dev_panel

sealed interface DevPanelAction {
    data object Init: DevPanelAction
    data object Close: DevPanelAction
    data class PassCodeInput(val value: String): DevPanelAction
    data object ApplyChanges: DevPanelAction
}
