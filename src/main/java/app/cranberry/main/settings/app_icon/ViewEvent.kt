/*
 * One-off outputs on the store's event channel. The view model emits only SetAppIconTheme.
 */
package app.cranberry.main.settings.app_icon

import app.cranberry.main.launcher_themes.AppIconTheme

sealed interface ViewEvent {
	data class SetAppIconTheme(val appIconTheme: AppIconTheme) : ViewEvent
	data object Close : ViewEvent

}
