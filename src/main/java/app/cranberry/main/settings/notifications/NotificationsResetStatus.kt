/*
 * Progress of a notification reset: LOADING while the token is re-registered, then SUCCESS or
 * FAILURE.
 */
package app.cranberry.main.settings.notifications

enum class NotificationsResetStatus {
    IDLE, LOADING, SUCCESS, FAILURE
}
