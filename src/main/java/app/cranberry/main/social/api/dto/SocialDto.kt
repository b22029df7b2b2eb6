/*
 * Serializable response holding a title and its polymorphic component list.
 */
package app.cranberry.main.social.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class SocialDto(
    val title: String,
    val components: List<Component>
)
