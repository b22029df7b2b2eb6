/*
 * Models the screen as exactly one of three states: not started, an error with its view entity, or
 * loaded content.
 */
package app.cranberry.main.settings.edit

import errorview.ErrorViewEntity
import k9.SettingsEditChildViewEntity

sealed interface SettingsEditState {
    data object NotStarted : SettingsEditState
    data class Error(val viewEntity: ErrorViewEntity) : SettingsEditState

    data class Content(
        val viewEntity: SettingsEditChildViewEntity,
    ) : SettingsEditState
}
