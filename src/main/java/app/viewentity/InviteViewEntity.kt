package app.viewentity

import app.cranberry.data.dto.AvatarDto

/**
 * A game invite as screens draw it (InviteMapper builds it from an InviteDto): who invites, and
 * what tapping the avatar, declining, accepting or the invite itself does.
 */
data class InviteViewEntity(
    val id: String,
    val avatar: AvatarDto,
    val onAvatarClick: () -> Unit,
    val title: String,
    val subtitle: String?,
    val onDeclineClick: () -> Unit,
    val onAcceptClick: () -> Unit,
    val onClick: () -> Unit,
)
