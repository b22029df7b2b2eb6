/*
 * Leaderboard effects: going back, or opening a deep link by its URI string.
 */
package app.cranberry.main.leaderboard

sealed interface LeaderboardEffect {

    object NavigateBackEffect : LeaderboardEffect

    data class OpenDeepLink(val uri: String) : LeaderboardEffect

}
