/*
 * A serializable poke body holding a chosen message's id and its text.
 */
package app.cranberry.main.game_poke.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class SetPokeRequestDto(val messageId: String, val text: String)
