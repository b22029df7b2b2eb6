package app.cranberry.main.game_poke.api.dto

import kotlinx.serialization.Serializable

/** A poke message the player may send; one the player's tier does not offer comes unavailable. */
@Serializable
data class PokeMessageDto(val id: String, val message: String, val available: Boolean)
