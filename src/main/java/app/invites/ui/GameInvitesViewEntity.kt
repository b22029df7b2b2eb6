/*
 * Holds the invites screen data; the two loading fields are MutableState, so copy() shares the
 * same state objects rather than duplicating them.
 */
package app.invites.ui

import app.viewentity.InviteViewEntity
import androidx.compose.runtime.MutableState

data class GameInvitesViewEntity(
    val pullToRefreshLoading: Boolean,
    val declineInviteIsLoadingState: MutableState<String>,
    val acceptInviteIsLoadingState: MutableState<String>,
    val title: String,
    val invites: List<InviteViewEntity>,
)
