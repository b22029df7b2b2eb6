package app.cranberry.main.edit_profile.api.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Request DTO for updating the player's bio
 */
@Keep
@Serializable
data class BioRequestDto(
    val bio: String
)
