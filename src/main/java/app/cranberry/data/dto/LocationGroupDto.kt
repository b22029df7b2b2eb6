/*
 * Serializable named group holding an ordered list of LocationDto entries.
 */
package app.cranberry.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class LocationGroupDto(
    val name: String,
    val locations: List<LocationDto>,
)
