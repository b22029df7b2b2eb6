/*
 * Serializable wrapper that holds a list of polymorphic Component entries.
 */
package app.cranberry.main.new_game_bottomsheet.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class FeedNewGameDto(
    val components: List<Component>
)
