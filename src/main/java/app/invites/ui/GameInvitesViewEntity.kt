package app.invites.ui

import app.viewentity.InviteViewEntity
import u0.l0_2

/**
 * The two loading states are typed with String, which matches the type of the invite ids.
 */
data class GameInvitesViewEntity(
    val pullToRefreshLoading: Boolean,
    val declineInviteIsLoadingState: l0_2<String>,
    val acceptInviteIsLoadingState: l0_2<String>,
    val title: String,
    val invites: List<InviteViewEntity>,
)
