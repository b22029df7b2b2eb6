/*
 * User intents from the privacy screen, each handled by PrivacyChildViewModel.dispatch.
 */
package app.cranberry.main.settings.privacy

import app.cranberry.main.common.ToggleState
import app.cranberry.main.settings.SettingsField

sealed interface PrivacyAction {
    object Dismiss : PrivacyAction

    /**
     * Carries the field and its title into a Destination.Edit route that is opened from Privacy.
     */
    data class ChangeField(
        val type: SettingsField,
        val title: String,
    ) : PrivacyAction

    data class OpenLink(val url: String) : PrivacyAction

    data class ToggleField(
        val type: PrivacyField,
        val newValue: ToggleState,
    ) : PrivacyAction
}
