/*
 * Access to the Plus icons. It stays LOADING until the rights request finishes.
 */
package app.cranberry.main.settings.app_icon

enum class AppIconStatus {
	LOADING,
	AVAILABLE,
	LOCKED
	
}
