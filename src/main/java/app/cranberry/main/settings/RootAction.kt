package app.cranberry.main.settings

import app.cranberry.navigation.core.NavigationDestination

/**
 * What a settings child asks of the settings root: moving between the settings screens, or leaving
 * them for the browser, the store, the review sheet, the dev panel or another app screen.
 */
sealed interface RootAction {
    data class Navigate(val destination: Destination) : RootAction
    data object Back : RootAction
    data class OpenUrl(val url: String) : RootAction
    data object OpenPlayStore : RootAction
    data class ShowInAppReview(val destination: NavigationDestination) : RootAction
    data object OpenDevPanel : RootAction
    data object OpenHelp : RootAction

    /** Leaves the app icon screen for the screen it was opened from. */
    data class OpenAppIconScreen(val from: Destination) : RootAction

    /** Opens another screen of the app, such as the log-out and delete-account sheet. */
    data class OpenDestination(val destination: NavigationDestination) : RootAction
}

/** What the settings root tells its children; nothing is sent yet. */
sealed interface RootEvent
