/*
 * One-shot requests that ProfileViewModel sends through its buffered channel for the screen to
 * carry out, such as navigation, sharing, copying and dialogs.
 */
package app.cranberry.main.profile

import app.cranberry.navigation.core.NavigationDestination

sealed interface SideEffect {
    object Dismiss : SideEffect
    data class Navigate(val destination: NavigationDestination) : SideEffect
    data class OpenDeepLink(val uri: String) : SideEffect
    data class ShareMenu(val url: String, val text: String?) : SideEffect
    data class CopyToClipboard(var text: String) : SideEffect
    data class OpenBlockUserDialog(val identifier: String) : SideEffect
}
