/*
 * Serializable pairing of an action name with a URL that may be null.
 */
package app.cranberry.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class NextAction(
    val name: String,
    val actionUrl: String?,
)
