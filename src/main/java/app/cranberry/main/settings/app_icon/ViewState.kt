/*
 * Idle until start publishes Content, which holds the theme and icon items.
 */
package app.cranberry.main.settings.app_icon

import settings.appicon.di.AppIconViewEntity

sealed interface ViewState {
	data class Content(val viewEntity: AppIconViewEntity) : ViewState
	object Idle : ViewState

}
