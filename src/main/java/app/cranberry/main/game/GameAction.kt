/*
 * Closed set of inputs for the game feature: startup, refresh, reloads, deep links, navigation,
 * screen switches, cancelling a game and closing.
 */
package app.cranberry.main.game

import app.cranberry.navigation.core.NavigationDestination

internal sealed interface GameAction {

    data object Init : GameAction

    data object PullToRefresh : GameAction

    data class Reload(val silent: Boolean) : GameAction

    data class OpenDeepLink(val url: String) : GameAction

    data class Navigate(val destination: NavigationDestination) : GameAction

    data class ChangeScreen(val screen: GameScreen) : GameAction

    /**
     * Carries the opponent name along with the id, while CancelGame needs only the id.
     */
    data class OpenCancelGameDialog(val gameId: String, val opponentName: String) : GameAction

    data class CancelGame(val gameId: String) : GameAction

    data object Close : GameAction
}
