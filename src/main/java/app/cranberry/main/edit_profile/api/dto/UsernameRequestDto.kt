package app.cranberry.main.edit_profile.api.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Request DTO for updating username
 */
@Keep
@Serializable
data class UsernameRequestDto(
    val username: String
)
