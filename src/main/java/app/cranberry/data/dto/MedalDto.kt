/*
 * Serializable medal; description and tiers become null when their keys are absent from input.
 */
package app.cranberry.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MedalDto(
    val id: String,
    val name: String,
    val description: String? = null,
    val tiers: List<MedalTierDto>? = null,
)
