/*
 * Lists the actions the social screen sends to its view model: loading, reloading,
 * pull-to-refresh, navigation and deep links.
 */
package app.cranberry.main.social

import app.cranberry.navigation.core.NavigationDestination

sealed interface SocialViewAction {
    data class Reload(val silent: Boolean) : SocialViewAction
    data object PullToRefresh : SocialViewAction
    data object Init : SocialViewAction
    data class Navigate(val destination: NavigationDestination) : SocialViewAction
    data class OpenDeepLink(val url: String) : SocialViewAction
}
