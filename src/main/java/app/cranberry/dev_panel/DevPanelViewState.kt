/*
 * States the screen moves through: not started, locked behind a pass code, then showing content.
 */
package app.cranberry.dev_panel

import app.devpanel.DevPanelViewEntity

sealed interface DevPanelViewState {
    data object NotStarted: DevPanelViewState
    data object Lock: DevPanelViewState
    data class Content(val viewEntity: DevPanelViewEntity): DevPanelViewState
}
