/*
 * Turns the fetched invites into the screen's view entity. Each row's callbacks are wired to the
 * view model's dispatch, and the two shared loading states are handed through unchanged. The title
 * comes from string resources, and InviteMapper maps each invite's own fields.
 */
package app.cranberry.main.game_invites.mappers

import androidx.compose.runtime.MutableState
import app.cranberry.core.text.StringsProvider
import app.cranberry.design.R
import app.cranberry.main.game_invites.GameInvitesAction
import app.cranberry.main.game_invites.api.dto.GameInvitesDto
import app.cranberry.prefs.AppRepository
import app.invites.ui.GameInvitesViewEntity
import app.mapping.InviteMapper

/**
 * Builds the invites screen's view entity: each invite's avatar opens the inviting player's
 * profile (never one's own), its buttons accept or decline it, and the invite itself opens its game.
 */
class GameInvitesViewEntityMapper(
    private val appRepository: AppRepository,
    private val inviteMapper: InviteMapper,
    private val stringsProvider: StringsProvider,
) {
    /**
     * pullToRefreshLoading is what the pull indicator shows; in the view model's load it is always
     * false.
     */
    fun map(
        dto: GameInvitesDto,
        pullToRefreshLoading: Boolean,
        declineInviteIsLoadingState: MutableState<String>,
        acceptInviteIsLoadingState: MutableState<String>,
        dispatch: (GameInvitesAction) -> Unit,
    ) = GameInvitesViewEntity(
        pullToRefreshLoading = pullToRefreshLoading,
        declineInviteIsLoadingState = declineInviteIsLoadingState,
        acceptInviteIsLoadingState = acceptInviteIsLoadingState,
        title = stringsProvider.getString(R.string.app_invites_title),
        invites = dto.invites.map { invite ->
            inviteMapper.map(
                entity = invite,
                onAvatarClick = {
                    val actionUrl = invite.avatar.actionUrl
                    if (actionUrl != null && appRepository.meId?.let { actionUrl.contains(it) } != true) {
                        // The avatar tap is ignored when there is no action URL or the URL
                        // contains the player's own id. With meId null the check yields null,
                        // which is not true, so the link opens. For example, meId "42" with an
                        // action URL ending in /profile/42 is ignored.
                        dispatch(GameInvitesAction.OpenDeepLink(actionUrl))
                    }
                },
                onDeclineClick = { dispatch(GameInvitesAction.Decline(invite.id)) },
                onAcceptClick = { dispatch(GameInvitesAction.Accept(invite.id, invite.actionUrl)) },
                onClick = { dispatch(GameInvitesAction.OpenDeepLink(invite.actionUrl)) },
            )
        },
    )
}
