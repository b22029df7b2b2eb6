/*
 * Serializable pair of name and value strings, both required when decoding.
 */
package app.cranberry.main.profile.api.dto

import kotlinx.serialization.Serializable

@Serializable data class FactCell(
    val name: String,
    val value: String,
)
