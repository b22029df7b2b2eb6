package app.cranberry.main.game_invites.api.dto

import app.cranberry.data.dto.InviteDto
import kotlinx.serialization.Serializable

/** The game invites waiting for the player's answer, newest first. */
@Serializable
data class GameInvitesDto(val invites: List<InviteDto>)
