/*
 * Actions that the profile screen and its view model feed into ProfileViewModel.dispatch. Each one
 * is turned there into a load, a side effect or a block.
 */
package app.cranberry.main.profile

import app.cranberry.navigation.core.NavigationDestination

sealed interface ProfileEvent {
    data object Init : ProfileEvent
    data object Close : ProfileEvent
    data object PullToRefresh : ProfileEvent
    data class Reload(val silent: Boolean) : ProfileEvent
    data class Navigate(val destination: NavigationDestination) : ProfileEvent
    data class OpenDeepLink(val uri: String) : ProfileEvent
    data class Share(val url: String) : ProfileEvent
    data class BlockUser(val playerId: String) : ProfileEvent
}
