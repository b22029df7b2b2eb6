/*
 * Enumerates the inputs the home screen sends to its view model: loading, reload, info cards,
 * navigation, deep links, invites and notification permission, each carrying any argument it
 * needs.
 */
package app.cranberry.main.home

import app.cranberry.navigation.core.NavigationDestination

sealed interface HomeViewAction {
    data object Init: HomeViewAction
    data class Reload(val silent: Boolean): HomeViewAction
    data class DismissInfoCard(val infoCardId: String): HomeViewAction
    data class Navigate(val destination: NavigationDestination): HomeViewAction
    data class OpenDeepLink(val url: String): HomeViewAction
    data class InviteAccept(val inviteId: String): HomeViewAction
    data class InviteDecline(val inviteId: String): HomeViewAction
    data object PullToRefresh: HomeViewAction
    data object CheckNotificationsPermission: HomeViewAction
    /**
     * Carries the status read without prompting, while the Granted and Rejected objects report the
     * outcome of a request.
     */
    data class CurrentNotificationsPermission(val granted: Boolean): HomeViewAction
    data object NotificationsPermissionGranted: HomeViewAction
    data object NotificationsPermissionRejected: HomeViewAction


}
