package app.cranberry.main.game_invites

import app.invites.ui.GameInvitesViewEntity
import x5.ErrorViewEntity

/**
 * Each value is one whole state of the invites screen, so the screen shows exactly one of them.
 */
sealed interface GameInvitesViewState {
    /**
     * This is both the first state and the one `Reload` sets.
     */
    object Loading : GameInvitesViewState
    /**
     * This is the state when the fetch returns no invites at all.
     */
    object Empty : GameInvitesViewState

    data class Error(val viewEntity: ErrorViewEntity) : GameInvitesViewState

    data class Content(val viewEntity: GameInvitesViewEntity) : GameInvitesViewState
}
