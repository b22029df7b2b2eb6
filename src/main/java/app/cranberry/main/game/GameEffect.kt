/*
 * One-off outputs for the game feature to carry out: closing, navigating, opening a deep link or
 * showing the cancel-game dialog.
 */
package app.cranberry.main.game

import app.cranberry.navigation.core.NavigationDestination

internal sealed interface GameEffect {

    data object Close : GameEffect

    data class Navigate(val destination: NavigationDestination) : GameEffect

    data class OpenDeepLink(val uri: String) : GameEffect

    data class OpenCancelGameDialog(val gameId: String, val opponentName: String) : GameEffect
}
