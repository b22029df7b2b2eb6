/*
 * Serializable response holding a token, a PlayerDto and a list of onboarding strings.
 */
package app.cranberry.data.response_dto

import app.cranberry.data.dto.PlayerDto
import kotlinx.serialization.Serializable

@Serializable
data class AuthResponseDto(
	val token: String,
	val player: PlayerDto,
	val onboarding: List<String>,
)
