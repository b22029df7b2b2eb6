/*
 * Serializable container whose only field is the list of location groups.
 */
package app.cranberry.data.response_dto

import app.cranberry.data.dto.LocationGroupDto
import kotlinx.serialization.Serializable

@Serializable
data class LocationsResponseDto(
    val groups: List<LocationGroupDto>
)
