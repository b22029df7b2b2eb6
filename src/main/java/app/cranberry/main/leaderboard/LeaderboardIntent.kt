package app.cranberry.main.leaderboard

sealed interface LeaderboardIntent {

    object InitializeIntent : LeaderboardIntent

    object BackIntent : LeaderboardIntent

    /** Pull to refresh: loads again with the boards kept on screen. */
    object RefreshIntent : LeaderboardIntent

    data class OpenDeepLink(val uri: String) : LeaderboardIntent

    object CloseIntent : LeaderboardIntent

    /**
     * When silent is true, the reload is requested without asking for a visible loading
     * indication.
     */
    data class Reload(val silent: Boolean) : LeaderboardIntent

}
