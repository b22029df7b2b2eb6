/*
 * Serializable location whose JSON "type" key maps to locationType; icon may be null.
 */
package app.cranberry.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocationDto(
    val id: String,
    val name: String,
    val icon: SourceDto?,
    @SerialName("type") val locationType: String,
)
