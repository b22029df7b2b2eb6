package app.cranberry.main.edit_profile.api.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Request DTO for updating user's display name
 */
@Keep
@Serializable
data class NameRequestDto(
    val name: String
)
