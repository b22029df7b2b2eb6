/*
 * User intents, each handled by its own branch in the view model's dispatch.
 */
package app.cranberry.main.settings.app_icon

import app.cranberry.main.launcher_themes.AppIconTheme

sealed interface ViewAction {
    data object Back : ViewAction
    data class Reload(val silent: Boolean) : ViewAction
    data class SelectAppIcon(val selectedAppIcon: AppIconTheme) : ViewAction
    data object OpenPaywall : ViewAction

}
