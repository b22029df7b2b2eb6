/*
 * Actions a new-game screen can send: start loading, change the search text, invite (optionally
 * via an app package), random game, challenge, or open a profile.
 */
package app.cranberry.main.new_game_bottomsheet

sealed interface NewGameAction {
    data object Init : NewGameAction
    data class SearchChanged(val query: String) : NewGameAction
    data class Invite(val appPackage: String? = null) : NewGameAction
    data object Random : NewGameAction
    data class Challenge(val opponentId: String) : NewGameAction
    data class OpenProfile(val identifier: String) : NewGameAction
}
