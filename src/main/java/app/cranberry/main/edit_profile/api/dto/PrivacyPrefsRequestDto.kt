package app.cranberry.main.edit_profile.api.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Request DTO for updating privacy preferences
 */
@Keep
@Serializable
data class PrivacyPrefsRequestDto(
    val showLocation: Boolean? = null
)
