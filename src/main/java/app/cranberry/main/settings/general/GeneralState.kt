/*
 * States of the general settings screen: initial, loading, content with settings, or error.
 */
package app.cranberry.main.settings.general

import errorview.ErrorViewEntity
import viewentity.GeneralSettingsState

sealed interface GeneralState {
    object InitialState : GeneralState
    object LoadingState : GeneralState

    data class Content(val viewEntity: GeneralSettingsState) : GeneralState

    data class Error(var viewEntity: ErrorViewEntity) : GeneralState
}
