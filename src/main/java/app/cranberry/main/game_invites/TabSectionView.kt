package app.cranberry.main.game_invites

import app.invites.ui.GameInvitesViewEntity
import x5.ErrorViewEntity

/**
 * Each value is one whole state of the tab section, so the screen shows exactly one of them.
 */
sealed interface TabSectionView {
    object Loading : TabSectionView
    object Empty : TabSectionView

    data class Error(val viewEntity: ErrorViewEntity) : TabSectionView

    data class Content(val viewEntity: GameInvitesViewEntity) : TabSectionView
}
