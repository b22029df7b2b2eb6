package app.cranberry.main.game_invites

/** What the game invites screen asks of its view model. */
sealed interface GameInvitesAction {
    /** The first load; later ones do nothing. */
    data object Init : GameInvitesAction

    /** Loads again with the list kept on screen and the pull indicator shown. */
    data object PullToRefresh : GameInvitesAction

    /** Loads again from the loading screen (the error screen's retry). */
    data object Reload : GameInvitesAction

    /**
     * `gameUrl` opens once the accept succeeds. A second answer sent while one runs is ignored.
     */
    data class Accept(val inviteId: String, val gameUrl: String) : GameInvitesAction
    data class Decline(val inviteId: String) : GameInvitesAction
    data class OpenDeepLink(val url: String) : GameInvitesAction
    data object Close : GameInvitesAction
}

/** What the game invites screen does once: open a deep link (a profile, a game) or close. */
sealed interface GameInvitesEvent {
    /**
     * Handled by the activity only while it is started.
     */
    data class OpenDeepLink(val url: String) : GameInvitesEvent
    data object Close : GameInvitesEvent
}
