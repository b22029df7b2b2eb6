/*
 * RequestNotificationsPermission stands in for OpenDeepLink when the link is the notifications
 * link, and CheckNotificationsPermission follows each resume.
 */
package app.cranberry.main.home

import android.net.Uri
import app.cranberry.navigation.core.NavigationDestination

/**
 * One-off effects the view model asks of HomeViewContainer.
 */
sealed interface HomeViewEvent {
    data class ShareImage(val image: Uri) : HomeViewEvent
    data class Navigate(val destination: NavigationDestination) : HomeViewEvent
    data class OpenDeepLink(val url: String) : HomeViewEvent
    data class CopyToClipboard(val text: String) : HomeViewEvent
    data object CheckNotificationsPermission : HomeViewEvent
    data object RequestNotificationsPermission : HomeViewEvent
}
