package app.cranberry.main.edit_profile.api.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Request DTO for updating whether the player's location is shown (under the player's privacyPrefs)
 */
@Keep
@Serializable
data class DisplayLocationRequestDto(
    val privacyPrefs: PrivacyPrefsRequestDto
)
