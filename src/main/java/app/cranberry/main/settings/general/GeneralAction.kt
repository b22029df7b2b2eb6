/*
 * Actions the general settings screen can send; the view model forwards each to a root action,
 * except field toggles, which it handles itself.
 */
package app.cranberry.main.settings.general

sealed interface GeneralAction {
    data object Back : GeneralAction
    data class ToggleField(val type: GeneralField, val newValue: Boolean) : GeneralAction
    data object OpenPremium : GeneralAction
    data object OpenAppIcon : GeneralAction
    data object OpenNotifications : GeneralAction
    data object OpenPlayStore : GeneralAction
    data object OpenPrivacy : GeneralAction
    data object OpenDevPanel : GeneralAction
    data object OpenAccount : GeneralAction
    data class OpenLink(val url: String) : GeneralAction
}
