/*
 * Builds an InviteViewEntity from an InviteDto by copying its id, avatar, title and subtitle and
 * attaching four caller-supplied callbacks.
 */
package app.mapping

import app.cranberry.prefs.AppRepository
import app.cranberry.data.dto.InviteDto
import app.viewentity.InviteViewEntity

open class InviteMapper(private val appRepository: AppRepository) {

    /**
     * The callbacks take no arguments and are stored, not invoked, so any per-invite context such
     * as the id must be captured inside the caller's lambdas.
     */
    fun map(
        entity: InviteDto,
        onAvatarClick: () -> Unit,
        onDeclineClick: () -> Unit,
        onAcceptClick: () -> Unit,
        onClick: () -> Unit
    ) = InviteViewEntity(
        id = entity.id,
        avatar = entity.avatar,
        onAvatarClick = onAvatarClick,
        title = entity.title,
        subtitle = entity.subtitle,
        onDeclineClick = onDeclineClick,
        onAcceptClick = onAcceptClick,
        onClick = onClick,
    )
}
