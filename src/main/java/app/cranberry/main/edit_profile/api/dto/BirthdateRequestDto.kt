package app.cranberry.main.edit_profile.api.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Request DTO for updating the player's birth date (an ISO-8601 timestamp)
 */
@Keep
@Serializable
data class BirthdateRequestDto(
    val birthdate: String
)
