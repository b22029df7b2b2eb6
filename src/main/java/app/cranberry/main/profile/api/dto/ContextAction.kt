/*
 * Serializable action with a name and URL; a missing icon decodes as UNKNOWN.
 */
package app.cranberry.main.profile.api.dto

import kotlinx.serialization.Serializable

@Serializable data class ContextAction(
    val name: String,
    val icon: ContextActionIcon? = ContextActionIcon.UNKNOWN,
    val actionUrl: String,
)
