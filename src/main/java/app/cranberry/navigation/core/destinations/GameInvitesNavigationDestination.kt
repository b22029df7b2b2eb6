package app.cranberry.navigation.core.destinations

import app.cranberry.navigation.core.NavigationDestination
import kotlinx.parcelize.Parcelize

/**
 * Opens the game invites the signed-in player received (`quizclub://invites`, the Home feed's
 * invite list links to it).
 */
@Parcelize
object GameInvitesNavigationDestination : NavigationDestination {
    /**
     * An object with no fields, so every unparcelled copy opens the same screen.
     */
    override val activityClassName
        get() = "app.cranberry.main.game_invites.GameInvitesActivity"
}
