/*
 * One-off effects for the screen: close it, navigate somewhere, share a profile link with optional
 * text, or open a named installed app with that link.
 */
package app.cranberry.main.new_game_bottomsheet

import app.cranberry.navigation.core.NavigationDestination

sealed interface NewGameEffect {
    object Close : NewGameEffect
    data class Navigate(val destination: NavigationDestination) : NewGameEffect
    data class ShareProfile(val url: String, val text: String?) : NewGameEffect
    data class OpenInstalledApp(val appPackage: String, val url: String, val text: String?) :
        NewGameEffect
}
