/*
 * Lists the events a settings edit screen can raise, as a sealed interface so that a when over
 * them can be exhaustive without an else branch. Text-entry events carry the field's string as
 * given, and selection events carry the chosen DTO.
 */
package app.cranberry.main.settings.edit

import app.cranberry.data.dto.AutoAcceptChallengesFrom
import app.cranberry.data.dto.LocationDto

sealed interface SettingsEditEvent {
    data class Reload(val silent: Boolean) : SettingsEditEvent
    data class ValueChanged(val value: String) : SettingsEditEvent
    data class CurrentPasswordChanged(val value: String) : SettingsEditEvent
    data class NewPasswordChanged(val value: String) : SettingsEditEvent
    data class ConfirmNewPasswordChanged(val value: String) : SettingsEditEvent
    data class PhoneNumberChanged(val value: String) : SettingsEditEvent
    data class EmailChanged(val value: String) : SettingsEditEvent
    data class LocationSelected(val selectedLocation: LocationDto) : SettingsEditEvent
    data class AutoAcceptChallengesFromSelected(
        val selectedAutoAcceptChallengesFrom: AutoAcceptChallengesFrom,
    ) : SettingsEditEvent

    data class UnblockPlayer(val playerId: String) : SettingsEditEvent
    /**
     * Refresh and Retry carry no data, so each is one shared instance.
     */
    object Refresh : SettingsEditEvent
    object Retry : SettingsEditEvent
}
